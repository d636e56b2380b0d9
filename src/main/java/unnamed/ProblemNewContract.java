/*
 * Pairs a presenter that loads new problems and updates a popup with a view that shows the list,
 * an error or an empty state, with its own detach and cancel hooks.
 */
package unnamed;

import com.dj.basemodule.base.ApiResult;

import in.mc.recruit.main.customer.index.ProblemNewListModel;

public interface ProblemNewContract {

    interface ProblemNewPresenter extends BasePresenter2 {


        void loadProblems();
        void updatePopup();
    }

    interface ProblemNewView extends BaseView {


        void showError(String message);

        void showProblemList(ApiResult<ProblemNewListModel> result);

        void showEmptyView();

        void detachView();

        void cancelRequests();


    }
}
