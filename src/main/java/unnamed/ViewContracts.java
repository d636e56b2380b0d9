/*
 * Groups two view contracts: one that shows a count and a text message, and one that extends
 * BasePresenter2 and changes type.
 */
package unnamed;

public interface ViewContracts {
    public static interface CountMessageView extends BaseView {
        void showCount(int i);
        void showMessage(String str);
    }

    public static interface IntResultView extends BasePresenter2 {
        void changeType(int type);
    }
}
