/*
 * The presenter requests post types for a parent id; the view receives a list tagged with a parent
 * id, or an error message.
 */
package unnamed;

import in.mc.recruit.main.customer.posttype.PostTypeBean;

import java.util.ArrayList;

public interface PostTypeContract {
    interface View2 extends BaseView {

        void showPostTypes(int parentId, ArrayList<PostTypeBean> result);

        void showTypeError(String msg);
    }


    interface Presenter extends BasePresenter2 {
        void selectPostType(int parentId);

        void cancelRequests();
    }
}
