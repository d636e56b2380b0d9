package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchContract {

    interface SearchPresenter extends BaseView {
        void showTags(ArrayList<String> data);
        void showMessage2(String message);
        void showTitle(String title);
        void showEmpty();
        void showSubtitle(String subtitle);
        void showDescription(String subtitle);
    }

    interface SearchView extends BasePresenter2 {
        void cancelRequests();
        void saveInfo(HashMap<String, Object> map);
        void uploadFile(String fileName);
        void loadCodeList(int count);
    }
}
