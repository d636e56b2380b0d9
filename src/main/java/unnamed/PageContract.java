package unnamed;

public interface PageContract {
    interface PagePresenter extends BasePresenter2 {
        /**
         * The view receives page and total back through showItems.
         */
        void loadItems(int page, int total, int size);
    }

    interface PageView extends BaseView {
        void showItems(int page, int total);

        void showMessage(String message);
    }
}
