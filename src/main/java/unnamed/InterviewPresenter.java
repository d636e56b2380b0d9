package unnamed;

/**
 * Presenter of the collected-resume rows; it sends no request of its own.
 */
public class InterviewPresenter extends BasePresenter implements InterviewContract.Presenter {
    public InterviewContract.InterviewView view;

    @Override
    public void attachView(BaseView baseView) {
        view = (InterviewContract.InterviewView) baseView;
    }

    @Override
    public void detachView() {
        super.detachView();
        view = null;
    }
}
