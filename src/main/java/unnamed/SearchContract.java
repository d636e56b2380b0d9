/*
 * Pairs a view-side interface, named SearchPresenter, with a presenter-side one, named SearchView.
 * The presenter side loads a code list, uploads a file, saves a map of info and cancels requests.
 * The view side receives the results and the error messages.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public interface SearchContract {

    interface SearchPresenter extends BaseView {
        void showCodeList(ArrayList<String> data);
        void showCodeListError(String message);
        void showUploadError(String title);
        void onInfoSaved();
        void showSaveInfoError(String subtitle);
        void onFileUploaded(String subtitle);
    }

    interface SearchView extends BasePresenter2 {
        void cancelRequests();
        void saveInfo(HashMap<String, Object> map);
        void uploadFile(String fileName);
        void loadCodeList(int count);
    }
}
