/*
 * Pairs a view and presenter contract for loading identity data and for submitting identity info
 * as a map; the view's empty-state and info methods default to doing nothing.
 */
package unnamed;

import in.mc.recruit.sign.business.personinfo.IdentityData;

import java.util.ArrayList;
import java.util.HashMap;

public interface IdentityContract {

    interface View2 extends BaseView {
        void showIdentityList(ArrayList<IdentityData> identityDataList);
        void showToast(String message);
        void showSuccess();
        void showFailure(String message);

        default void showEmpty() {
        }

        default void hideEmpty() {
        }

        default void showInfo(String info) {
        }
    }

    interface Presenter extends BasePresenter2 {
        void cancelRequests();
        void loadIdentityData();
        void submitIdentityInfo(HashMap<String, Object> map);
    }
}
