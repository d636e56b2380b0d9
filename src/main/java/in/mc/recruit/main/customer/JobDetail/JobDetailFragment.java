/*
 * Shows one job posting: onCreateView reads the job id and pager position, attaches five
 * presenters, covers the content with a loading overlay and requests the detail, and
 * onJobDetailLoaded binds the returned JobDetailModel into the header, requirements, company
 * block, photo row, welfare grid, applicant avatars and Q&A list. The bound model then drives the
 * click handlers, where collect, apply, chat, share, map, report and question actions call a
 * presenter and finish in a view callback that dismisses the shared loading dialog and updates the
 * model and views. A successful application opens a full-screen popup of further jobs that can be
 * applied to in one batch request. EventBus messages come in (reload after a new question, marking
 * a job opened from the popup as applied) and go out (collect and apply results). The host pager
 * activity is told the job's collect, phone, apply and status values whenever the page binds or
 * its visibility hint changes.
 */
package in.mc.recruit.main.customer.JobDetail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dj.basemodule.base.BaseFragment;
import com.dj.basemodule.view.HasRoundImageView;
import com.google.gson.Gson;
import com.growingio.android.sdk.collection.GrowingIO;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.JobDetail.share.JobShareBean;
import in.mc.recruit.main.customer.autodelivery.AutoDeliveryActivity;
import in.mc.recruit.main.customer.immessage.ChatActivity;
import in.mc.recruit.main.customer.postpublisher.PersonalPhotoAdapter;
import in.mc.recruit.main.customer.qacommunity.answerdetail.AnswerDetailActivity;
import in.mc.recruit.main.customer.qacommunity.companyallanswer.CompanyAllAnswerActivity;
import in.mc.recruit.main.customer.qacommunity.headdetail.HeadImageDetailActivity;
import in.mc.recruit.main.customer.qacommunity.goquestion.GoQuestionActivity;
import in.mc.recruit.main.customer.wallet.ShareXcxModel;
import in.mc.recruit.photo.PhotoActivity;
import in.mc.recruit.weiget.PileLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import jaydenxiao.com.expandabletextview.ExpandableTextView;

import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

import com.bumptech.glide.request.RequestOptions;
import unnamed.EventMessage;
import unnamed.BatchDeliveryPresenter;
import unnamed.JobDetailPresenter;
import unnamed.ShareContract;
import unnamed.DialogUtils;
import unnamed.DensityUtil;
import unnamed.JobDetailContract;
import unnamed.ApplyContract;
import unnamed.SharePresenter;
import unnamed.ImageLoader;
import org.greenrobot.eventbus.EventBus;
import unnamed.DetailPresenterImpl;
import unnamed.ShareDialogs;
import unnamed.ShareChoiceListener;
import unnamed.StringUtils;
import jp.wasabeef.glide.transformations.BlurTransformation;
import unnamed.ActivityNavigator;
import unnamed.AppCache;
import com.bumptech.glide.request.RequestOptions;
import unnamed.ShareContract2;
import unnamed.DialogCallback;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.JobSharePresenter;
import com.bumptech.glide.Glide;
import unnamed.PageContract;
import unnamed.StatusBarUtils;
import unnamed.NetworkUtils;

public class JobDetailFragment extends BaseFragment implements View.OnClickListener,
        JobDetailContract.JobDetailView, ApplyContract.ApplyView, ShareContract2.ShareView,
        ShareContract.ShareView, PageContract.PageView {
    @BindView(R.id.welfaresRv)
    public RecyclerView welfaresRv;
    @BindView(R.id.sendSMS)
    public TextView sendSMS;
    @BindView(R.id.jobType)
    public TextView jobType;
    @BindView(R.id.ivTag)
    public ImageView ivTag;
    @BindView(R.id.jobName)
    public TextView jobName;
    @BindView(R.id.icon_right)
    public ImageView iconRight;
    @BindView(R.id.jobSalary)
    public TextView jobSalary;
    @BindView(R.id.system)
    public TextView system;
    @BindView(R.id.ageDegree)
    public TextView ageDegree;
    @BindView(R.id.jobTypeNum)
    public TextView jobTypeNum;
    @BindView(R.id.jobexpr)
    public TextView jobexpr;
    @BindView(R.id.sendIM)
    public Button sendIM;
    @BindView(R.id.addressStr)
    public TextView addressStr;
    @BindView(R.id.addressLayout)
    public LinearLayout addressLayout;
    @BindView(R.id.jobDate)
    public TextView jobDate;
    @BindView(R.id.viewStr)
    public TextView viewStr;
    @BindView(R.id.postPhoto)
    public RecyclerView postPhoto;
    @BindView(R.id.contentLayout)
    public RelativeLayout mContentLayout;
    @BindView(R.id.tagFlowlayout)
    public PileLayout tagFlowlayout;
    @BindView(R.id.jd)
    public ExpandableTextView jd;
    @BindView(R.id.companyLogo)
    public HasRoundImageView companyLogo;
    @BindView(R.id.mName)
    public TextView mName;
    @BindView(R.id.industry)
    public TextView industry;
    @BindView(R.id.comSize)
    public TextView comSize;
    @BindView(R.id.simpleName)
    public TextView simpleName;
    @BindView(R.id.distance)
    public TextView distance;
    @BindView(R.id.delivery)
    public Button delivery;
    @BindView(R.id.ivCollect)
    public ImageView ivCollect;
    @BindView(R.id.reportLayout)
    public LinearLayout reportLayout;
    @BindView(R.id.sendIMLayout)
    public RelativeLayout sendIMLayout;
    @BindView(R.id.PostPublisher)
    public LinearLayout PostPublisher;
    @BindView(R.id.allQuestion)
    public LinearLayout allQuestion;
    @BindView(R.id.mAddressDescribe)
    public RelativeLayout mAddressDescribe;
    @BindView(R.id.zhiding)
    public ImageView zhiding;
    @BindView(R.id.topView)
    public LinearLayout topView;
    @BindView(R.id.jobRecyclerView)
    public RecyclerView jobRecyclerView;
    @BindView(R.id.emptyAnswer)
    public TextView emptyAnswer;
    @BindView(R.id.offlineJobIv)
    public ImageView offlineJobIv;
    @BindView(R.id.shareJob)
    public LinearLayout shareJob;
    /**
     * Called by the reload button of the error overlay with the overlay state; onCreateView
     * installs a listener that shows the spinner again and re-requests the detail.
     */
    public RetryListener retryListener;
    @BindView(R.id.collect)
    public LinearLayout collect;
    @BindView(R.id.collectCount)
    public TextView collectCount;
    @BindView(R.id.verifystatus)
    public TextView verifystatus;
    private PersonalPhotoAdapter photoAdapter;
    private TextView loadingDescribe;
    private ImageView loadingIcon;
    private Button reloadButton;
    private JobDetailWelfareAdapter welfareAdapter;
    /**
     * Pager index from the "posi" argument; it is only forwarded to
     * JobDetailViewPagerActivity.updatePhoneButton so the host knows which page the values belong
     * to.
     */
    private int position;
    /**
     * Backing lists shared by reference with the adapters; bindJobDetail clears and refills them
     * and then notifies the adapter, so the list objects must stay the same instances or the
     * adapters would keep showing stale data.
     */
    private List<String> avatarUrls = new ArrayList<>();
    private List<JobDetailModel.SysNmcWelfare> welfares = new ArrayList<>();
    /**
     * Also handed whole to PhotoActivity when a photo is tapped, so it must hold the same order
     * the row shows.
     */
    private ArrayList<String> photoUrls = new ArrayList<>();
    private JobDetailContract.JobDetailPresenterContract jobPresenter;
    private ApplyContract.ApplyPresenterContract interactPresenter;
    /**
     * Read from the "jobId" argument with a default of 0; every detail, collect, apply and report
     * request uses it.
     */
    private int jobId;
    /**
     * Null until the first successful bind, which is why the click handlers and setUserVisibleHint
     * check it before use; the collect and chat callbacks also write counters and flags back into
     * it.
     */
    private JobDetailModel jobModel;
    /**
     * 1 makes a successful application reload the detail and open the similar-jobs popup; any
     * other value only shows a toast. The apply button resets it to 1, and setDeliveryMode lets
     * the host change it.
     */
    private int deliveryMode = 1;
    private ShareContract2.SharePresenter sharePresenter;
    /**
     * Chooses the platform in shareWebPage: 1 WeChat friends, 2 WeChat moments, 3 QQ; only
     * shareByType writes it.
     */
    private int shareType;
    private PageContract.PagePresenter extraPresenter;
    private String appId;
    /**
     * One modal dialog created in onCreateView; each request shows it first and each result or
     * error callback dismisses it.
     */
    private Dialog loadingDialog;
    private PopupWindow deliveryPopup;
    /**
     * Set when a type-3 share request starts; while it is true shareByType ignores every choice.
     * shareWebPage and onRequestFailed clear it.
     */
    private boolean busy;
    /**
     * When 1, onDeliverySuccess posts a "deliveryOnekey" event that onEvent uses to mark a popup
     * row as applied.
     */
    private int oneKeyFlag;
    private DeliverySuccessAdapter deliveryAdapter;
    /**
     * Row of the similar-jobs popup the user last opened, and how many times a row was opened;
     * onEvent only acts when the count is non-zero.
     */
    private int clickedPosition;
    private int deliveredCount;
    /**
     * Set only by the send-card dialog: 1 when the user confirms, 2 when the user cancels.
     * onChatCreated case 3 reads it.
     */
    private int sendMode;
    private LinearLayout loadingLayout;
    private AnimationDrawable loadingAnimation;
    /**
     * Job ids ticked for the batch application, kept as strings because deliverSelectedJobs joins
     * them into a comma list and onBatchDeliverySuccess compares against String.valueOf of each
     * row's id.
     */
    private List<String> selectedJobIds = new ArrayList<>();
    private GifImageView loadingGif;
    private ImageView oneKeyIcon;
    private LinearLayout oneKeyButton;
    private TextView oneKeyText;
    /**
     * "longitude,latitude" from AppCache, or empty when no location is cached; sent with every
     * detail request, including reloads.
     */
    private String location;
    private BatchDeliveryPresenter deliveryPresenter;
    private GrowingIO analytics = GrowingIO.getInstance();
    private List<JobDetailModel.UserProblemItem> problemList = new ArrayList<>();
    private JobHuntingProblemAdapter problemAdapter;
    private int pendingIndex;
    /**
     * Latest application result; its joblist is the list the popup adapter shows, and the check
     * toggles and the batch result mutate its rows in place before notifying the adapter.
     */
    private DeliverySuccessModel deliveryResult;
    /**
     * Passed to the mini-program and web-page shares; all four callbacks have empty bodies, so
     * share outcomes change nothing here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Reused holder for the chat card send: it is cleared and filled with the single C2C
     * conversation before each send, so the loop after it runs once.
     */
    private List<TIMConversation> conversations = new ArrayList<>();

    /**
     * Sets up the photo row, welfare grid and question list once per view; their adapters keep
     * photoUrls, welfares and problemList, which is why bindJobDetail refills those lists instead
     * of building new adapters.
     */
    private void initViews() {
        postPhoto.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        postPhoto.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every photo cell, the first included, gets a 12dp left gap, so the row starts
                // indented by the same amount as the spacing between photos.
                outRect.left = DensityUtil.dp2px(getActivity(), 12);
            }
        });
        photoAdapter = new PersonalPhotoAdapter(R.layout.item_userresume_image_layout2, photoUrls, getActivity());
        postPhoto.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full-screen viewer with the whole URL list and the tapped index, so
                // the viewer can page through all company photos from that one.
                Intent intent = new Intent(getActivity(), PhotoActivity.class);
                intent.putStringArrayListExtra("data", photoUrls);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });

        welfareAdapter = new JobDetailWelfareAdapter(R.layout.item_jobdetail_welfare, welfares, getActivity());
        // Five cells per row, e.g. seven welfares fill a row of five and a row of two; each cell
        // gets 12dp above and to its left.
        welfaresRv.setLayoutManager(new GridLayoutManager(getActivity(), 5, GridLayoutManager.VERTICAL, false));
        welfaresRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = DensityUtil.dp2px(getActivity(), 12);
                outRect.left = DensityUtil.dp2px(getActivity(), 12);
            }
        });
        welfaresRv.setAdapter(welfareAdapter);

        //职位问答
        jobRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Every callback below indexes problemList with the adapter position, so the list must
        // match what the adapter currently shows.
        problemAdapter = new JobHuntingProblemAdapter(R.layout.item_jobdetail_problem_layout, problemList);
        jobRecyclerView.setAdapter(problemAdapter);
        problemAdapter.setProblemActionListener(new JobHuntingProblemAdapter.ProblemActionListener() {
            @Override
            public void onQuestionClick(int position) {
                // The question, best answer and add-answer taps all open AnswerDetailActivity for
                // the same problem id with the same zero arguments.
                AnswerDetailActivity.launch(getActivity(), problemList.get(position).getProblemid(), 0, 0, 0);
            }

            @Override
            public void onGoodAnswerClick(int position) {
                AnswerDetailActivity.launch(getActivity(), problemList.get(position).getProblemid(), 0, 0, 0);
            }

            @Override
            public void onFocusClick(int position) {
                // The dialog opened here is closed by the follow result or error callback; the
                // presenter gets the row position back so only that row is refreshed.
                showLoadingDialog();
                // 已关注的取消关注 (0)，否则关注 (1)；结果在 onProblemFollowed 里刷新这一行
                extraPresenter.followProblem(position, problemList.get(position).getProblemid(), problemList.get(position).getFollowYN() == 1 ? 0 : 1);
            }

            @Override
            public void onAddAnswerClick(int position) {
                AnswerDetailActivity.launch(getActivity(), problemList.get(position).getProblemid(), 0, 0, 0);
            }

            @Override
            public void onAvatarClick(int position) {
                // Opens the asker's avatar detail with their photo URL, uid and own flag taken
                // from the tapped row.
                HeadImageDetailActivity.start(getActivity(), problemList.get(position).getPhotourl(), problemList.get(position).getUid(), problemList.get(position).getOwn());
            }
        });

    }

    /**
     * The keys "jobId" and "posi" must match the ones onCreateView reads; a missing key there
     * falls back to 0.
     */
    public static JobDetailFragment newInstance(int jobId, int position) {
        Bundle args = new Bundle();
        args.putInt("jobId", jobId);
        args.putInt("posi", position);
        JobDetailFragment fragment = new JobDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public int getJobId() {
        return jobId;
    }

    @Override
    public void initPresenters() {
        // Each presenter is created only on the first call and re-attached to this view on every
        // call, so calling this again after a detach reuses the same presenter objects.
        if (jobPresenter == null) {
            jobPresenter = new JobDetailPresenter();
        }
        jobPresenter.attachView(this);

        if (interactPresenter == null) {
            interactPresenter = new DetailPresenterImpl();
        }
        interactPresenter.attachView(this);

        if (sharePresenter == null) {
            sharePresenter = new SharePresenter();
        }
        sharePresenter.attachView(this);

        if (deliveryPresenter == null) {
            deliveryPresenter = new BatchDeliveryPresenter();
        }
        deliveryPresenter.attachView(this);

        if (extraPresenter == null) {
            extraPresenter = new JobSharePresenter();
        }
        extraPresenter.attachView(this);
    }

    /**
     * Removes the overlay that showLoadingState added, found by its id; when no overlay is present
     * nothing happens, so it is harmless on reloads.
     */
    public void removeLoadingView() {
        if (mContentLayout != null) {
            View loadingView = mContentLayout.findViewById(R.id.loadingPreLayout);
            if (loadingView != null) {
                mContentLayout.removeView(loadingView);
            }
        }
    }

    public void onLoadError(String description) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(description);

    }

    /**
     * Order matters: the dialog and overlay go first so the bound content is visible. The same
     * callback serves reloads after an application or a new question, when there is no overlay to
     * remove.
     */
    @Override
    public void onJobDetailLoaded(JobDetailModel jobDetail) {
        dismissLoadingDialog();
        removeLoadingView();
        bindJobDetail(jobDetail);

    }

    /**
     * Dereferences the dialog created in onCreateView, so presenter callbacks that reach it must
     * arrive after onCreateView has run.
     */
    private void dismissLoadingDialog() {
        loadingDialog.dismiss();
    }

    /**
     * Runs after requestChat succeeds and branches on the job's sendcard flag; sendcard values
     * other than 1, 2 and 3 only dismiss the dialog, and nothing happens before a model is bound.
     */
    @Override
    public void onChatCreated() {
        loadingDialog.dismiss();
        if (jobModel != null) {
            // sendcard 1 and 3 (new job) send the job card to the company before opening the chat
            switch (jobModel.getSendcard()) {
                case 1:
                    // Welfare summary for the card: the first two names joined by a comma, a lone
                    // name as is, otherwise empty; e.g. names A, B and C give "A,B".
                    String welfare = "";
                    ChatActivity.CustomMessageData cardMessage;
                    if (jobModel.getWelfares() != null && jobModel.getWelfares().size() > 0) {
                        if (jobModel.getWelfares().size() >= 2) {
                            welfare = jobModel.getWelfares().get(0).getName() + "," + jobModel.getWelfares().get(1).getName();
                        }
                        if (jobModel.getWelfares().size() == 1) {
                            welfare = jobModel.getWelfares().get(0).getName();
                        }
                    }
                    // Card of message type 2 built from the job and company fields; the last text
                    // joins industry and company size with a middle dot, e.g. industry X and size
                    // Y give "X·Y".
                    cardMessage = new
                            ChatActivity.CustomMessageData(2,
                            jobModel.getCompanyinfo().getName(),
                            jobModel.getJobdate(),
                            jobModel.getTitle(),
                            jobModel.getJobid(),
                            jobModel.getSalarystr(),
                            jobModel.getAreaname(),
                            welfare, jobModel.getCompanyinfo().getLogo(),
                            jobModel.getCompanyinfo().getIndustry1str() + "·" + jobModel.getCompanyinfo().getComsize(),
                            false);
                    // The card is serialized to JSON by Gson and wrapped as a custom IM message so
                    // the chat screen can render it as a job card.
                    MessageInfo info = MessageInfoUtil.buildCustomMessage(new Gson().toJson(cardMessage));
                    conversations.clear();
                    // C2C conversation keyed by the company user's buid as a string, the same id
                    // later passed to startChat so the card lands in the chat being opened.
                    conversations.add(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(jobModel.getCompanyinfo().getBuid())));
                    for (int i = 0; i < conversations.size(); i++) {
                        // Both send callbacks are empty: the chat opens right after the send is
                        // issued, without waiting for or reacting to its result.
                        conversations.get(i).sendMessage(info.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                            @Override
                            public void onError(int code, String desc) {
                            }


                            @Override
                            public void onSuccess(TIMMessage msg) {
                            }
                        });
                    }
                    // The last startChat argument is 0 when the chat status was already 2 and 1
                    // otherwise; it is chosen from the status before the update below.
                    if (jobModel.getChatstatus() == 2) {
                        ChatActivity.startChat(getActivity(), "" + jobModel.getCompanyinfo().getBuid(), jobModel.getCompanyinfo().getFullname(),
                                1, 0);
                    } else {
                        ChatActivity.startChat(getActivity(), "" + jobModel.getCompanyinfo().getBuid(), jobModel.getCompanyinfo().getFullname(),
                                1, 1);
                    }
                    // Updating the model means the next tap takes case 2 and opens the chat
                    // without a second card; the button text matches what bindJobDetail shows for
                    // chat status 2.
                    jobModel.setChatstatus(2);
                    sendIM.setText("继续沟通");
                    jobModel.setSendcard(2);
                    break;
                // The card was already sent: only opens the chat and marks the status, leaving
                // sendcard at 2.
                case 2:
                    ChatActivity.startChat(getActivity(), "" + jobModel.getCompanyinfo().getBuid(), jobModel.getCompanyinfo().getFullname(), 1, 0);
                    jobModel.setChatstatus(2);
                    sendIM.setText("继续沟通");
                    break;
                case 3:
                    // sendMode 1 is the confirm choice in the send-card dialog: the same card as
                    // case 1 is sent and sendcard becomes 2, so the dialog does not appear again.
                    if (sendMode == 1) {
                        String welfare1 = "";
                        ChatActivity.CustomMessageData cardMessage1;
                        if (jobModel.getWelfares() != null && jobModel.getWelfares().size() > 0) {
                            if (jobModel.getWelfares().size() >= 2) {
                                welfare1 = jobModel.getWelfares().get(0).getName() + "," + jobModel.getWelfares().get(1).getName();
                            }
                            if (jobModel.getWelfares().size() == 1) {
                                welfare1 = jobModel.getWelfares().get(0).getName();
                            }
                        }
                        cardMessage1 = new
                                ChatActivity.CustomMessageData(2,
                                jobModel.getCompanyinfo().getName(),
                                jobModel.getJobdate(),
                                jobModel.getTitle(),
                                jobModel.getJobid(),
                                jobModel.getSalarystr(),
                                jobModel.getAreaname(),
                                welfare1, jobModel.getCompanyinfo().getLogo(),
                                jobModel.getCompanyinfo().getIndustry1str() + "·" + jobModel.getCompanyinfo().getComsize(),
                                false);
                        MessageInfo info1 = MessageInfoUtil.buildCustomMessage(new Gson().toJson(cardMessage1));
                        conversations.clear();
                        conversations.add(TIMManager.getInstance().getConversation(TIMConversationType.C2C, String.valueOf(jobModel.getCompanyinfo().getBuid())));
                        for (int i = 0; i < conversations.size(); i++) {
                            conversations.get(i).sendMessage(info1.getTIMMessage(), new TIMValueCallBack<TIMMessage>() {
                                @Override
                                public void onError(int code, String desc) {
                                }


                                @Override
                                public void onSuccess(TIMMessage msg) {
                                }
                            });
                        }
                        ChatActivity.startChat(getActivity(), "" + jobModel.getCompanyinfo().getBuid(), jobModel.getCompanyinfo().getFullname(),
                                1, 0);
                        jobModel.setChatstatus(2);
                        sendIM.setText("继续沟通");
                        jobModel.setSendcard(2);
                    } else {
                        // Cancel choice: the chat opens without a card and sendcard stays 3, so
                        // the next tap on the chat button shows the dialog again.
                        ChatActivity.startChat(getActivity(), "" + jobModel.getCompanyinfo().getBuid(), jobModel.getCompanyinfo().getFullname(),
                                1, 0);
                        jobModel.setChatstatus(2);
                        sendIM.setText("继续沟通");
                    }
                    break;
            }
        }
    }

    /**
     * Chat request failed: closes the dialog and shows the presenter's message; the model and
     * button keep their values.
     */
    @Override
    public void onChatFailed(String description) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(description);

    }

    /**
     * Detaches four presenters; the share presenter cancels its requests instead.
     */
    @Override
    public void releasePresenters() {
        jobPresenter.detachView();
        interactPresenter.detachView();
        sharePresenter.cancelRequests();
        deliveryPresenter.detachView();
        extraPresenter.detachView();
    }

    /**
     * Replaces the listener called by the overlay's reload button; onCreateView installs the
     * default one.
     */
    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    public void setDeliveryMode(int deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    /**
     * Shows the overlay with no top offset, covering the whole content layout.
     */
    public void setLoadingState(int state) {
        showLoadingState(state, 0);
    }

    /**
     * The overlay is inflated only once per view, keyed by its id, and its child views are cached
     * in fields; later calls only switch visibility and texts. The offset is in dp, converted with
     * DensityUtil.dp2px and used as the top margin so a header above can stay visible.
     */
    public void showLoadingState(final int state, int offset) {
        // Returns before ButterKnife has bound the content layout, so calls made too early are
        // ignored rather than failing.
        if (mContentLayout == null) {
            return;
        }

        if (mContentLayout.findViewById(R.id.loadingPreLayout) == null) {
            View loadingMain = getLayoutInflater().inflate(R.layout.loading_pre_layout, mContentLayout, false);
            RelativeLayout loadingPreLayout = (RelativeLayout) loadingMain.findViewById(R.id.loadingPreLayout);
            int offSetHeight = 0;
            offSetHeight += DensityUtil.dp2px(getActivity(), offset);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            layoutParams.topMargin = offSetHeight;
            loadingPreLayout.setLayoutParams(layoutParams);
            mContentLayout.addView(loadingMain);

            loadingIcon = (ImageView) loadingMain.findViewById(R.id.ivLoadingMain);
            loadingDescribe = (TextView) loadingMain.findViewById(R.id.tvLoadingDescribe);
            reloadButton = (Button) loadingMain.findViewById(R.id.btnReLoading);
            loadingLayout = (LinearLayout) loadingMain.findViewById(R.id.loadingLayout);
            loadingGif = (GifImageView) loadingMain.findViewById(R.id.mIvLoading);
        }

        // State 1, loading: only the animated gif is visible.
        if (state == 1) {
            loadingIcon.setVisibility(View.GONE);
            loadingDescribe.setVisibility(View.GONE);
            reloadButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingGif.setVisibility(View.VISIBLE);
            loadingGif.setImageResource(R.drawable.icon_loading);

        } else if (state == 2) {
            // State 2, no data: empty icon and text without a reload button.
            loadingIcon.setVisibility(View.VISIBLE);
            loadingDescribe.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
            loadingIcon.setImageResource(R.mipmap.icon_jobpoint_empty);
            loadingDescribe.setText("暂无数据");

        } else if (state == 3) {
            // State 3, no network: icon, text and a reload button that goes through onReloadClick.
            loadingIcon.setVisibility(View.VISIBLE);
            loadingDescribe.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);
            loadingIcon.setImageResource(R.mipmap.icon_no_network);
            loadingDescribe.setText("请检查您的网络连接");

            // The listener is set each time the state is shown, so it passes the state current at
            // that moment.
            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onReloadClick(state, view);
                }
            });

        } else if (state == 4) {
            // State 4, load failed: same layout as state 3 but the reload button calls
            // retryListener directly; any state value other than 1 to 4 changes no view.
            loadingIcon.setVisibility(View.VISIBLE);
            loadingDescribe.setVisibility(View.VISIBLE);
            reloadButton.setVisibility(View.VISIBLE);
            loadingIcon.setImageResource(R.mipmap.icon_loading_failed);
            loadingDescribe.setText("加载数据出错");
            loadingLayout.setVisibility(View.GONE);
            loadingGif.setVisibility(View.GONE);
            (Glide.with(getActivity().getApplicationContext()).load(R.color.core_bg_gray).apply(RequestOptions.centerCropTransform())).into(loadingGif);

            reloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (retryListener != null) {
                        retryListener.onRetry(state);
                    }
                }
            });

        }
    }

    /**
     * Makes the same calls as releasePresenters; onDestroyView calls both, one after the other.
     */
    @Override
    public void cancelPresenters() {
        jobPresenter.detachView();
        interactPresenter.detachView();
        sharePresenter.cancelRequests();
        deliveryPresenter.detachView();
        extraPresenter.detachView();
    }

    /**
     * Generic presenter message: closes the dialog and shows the text as a toast.
     */
    @Override
    public void showMessage(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);

    }

    @Override
    public void onProblemFollowed(int itemIndex, int followYN) {
        loadingDialog.dismiss();
        problemList.get(itemIndex).setFollowYN(followYN);
        problemAdapter.notifyItemChanged(itemIndex);

    }

    /**
     * Closes the dialog opened for the follow request and shows the error text.
     */
    public void onProblemError(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);

    }

    /**
     * Clears busy so the share choices work again after a failed type-3 share request.
     */
    @Override
    public void onRequestFailed(String message) {
        busy = false;
        ToastUtils.getInstance().show(message);

    }

    /**
     * The detail request failed: state 3 with its network hint when the device is offline,
     * otherwise the general error state 4; both offer a reload.
     */
    @Override
    public void onTipError(String message) {
        dismissLoadingDialog();
        if (!NetworkUtils.isConnected(getActivity())) {
            setLoadingState(3);
        } else {
            setLoadingState(4);
        }

    }

    /**
     * Builds a WeChat mini-program share whose thumbnail, title, description and path all come
     * from the presenter's model, then starts it with the shared listener.
     */
    @Override
    public void shareMiniProgram(ShareXcxModel shareXcxModel) {
        dismissLoadingDialog();
        UMMin shareWebPage = new UMMin("http://recruit.example/index.html");
        shareWebPage.setThumb(new UMImage(Objects.requireNonNull(getActivity()), shareXcxModel.getImgurl()));
        shareWebPage.setTitle(shareXcxModel.getTitle());
        shareWebPage.setDescription(shareXcxModel.getDescription());
        shareWebPage.setPath(shareXcxModel.getPath());
        shareWebPage.setUserName("YOUR_MINI_PROGRAM_ID");
        new ShareAction(Objects.requireNonNull(getActivity())).withMedia(shareWebPage).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
    }

    /**
     * Batch application succeeded: the popup's button is greyed and disabled with its applied
     * label, and the rows are updated to match.
     */
    @Override
    public void onBatchDeliverySuccess(String result) {
        dismissLoadingDialog();
        analytics.track("mc_c_piliangtoudi");

        oneKeyButton.setEnabled(false);
        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
        oneKeyText.setText("已投递");
        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
        oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
        // Rows whose id was still ticked get status 2; the rest get checked 3, which onCheckClick
        // then toggles with 4. E.g. rows 11, 12 and 13 with 11 and 13 ticked: 11 and 13 become
        // status 2 and 12 becomes checked 3.
        for (int i = 0; i < deliveryResult.getJoblist().size(); i++) {
            if (selectedJobIds.contains(String.valueOf(deliveryResult.getJoblist().get(i).getJobid()))) {
                deliveryResult.getJoblist().get(i).setStatus(2);
            } else {
                deliveryResult.getJoblist().get(i).setChecked(3);
            }
        }
        deliveryAdapter.notifyDataSetChanged();

        // The automatic-application prompt is shown only when the cached user's
        // automaticdeliverytype is 2; confirming opens AutoDeliveryActivity and cancelling does
        // nothing.
        if (AppCache.userInfo != null && AppCache.userInfo.getAutomaticdeliverytype() == 2) {
            DialogUtils.showAutoDeliveryDialog(getActivity(), "", new DialogCallback() {
                @Override
                public void onConfirm(String value) {
                    Intent intent = new Intent(getActivity(), AutoDeliveryActivity.class);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * Shares the image at the given URL to WeChat moments with no callback attached.
     */
    @Override
    public void shareImageToCircle(String url) {
        dismissLoadingDialog();
        UMImage image = new UMImage(Objects.requireNonNull(getActivity()), url);
        new ShareAction(Objects.requireNonNull(getActivity())).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
    }

    /**
     * Result of the type-3 share request: clears busy and builds a web-page share with the job
     * logo as thumbnail.
     */
    @Override
    public void shareWebPage(JobShareBean jobShareBean) {
        busy = false;

        UMImage image = new UMImage(getActivity(), jobShareBean.getLogo());
        UMWeb shareWebPage = new UMWeb(jobShareBean.getUrl());
        shareWebPage.setTitle(jobShareBean.getTitle());
        // The description always carries the work address and adds a second welfare line only when
        // the welfare text is non-empty.
        if (StringUtils.isEmpty(jobShareBean.getWelfare())) {
            shareWebPage.setDescription("工作地点:" + jobShareBean.getAddr());
        } else {
            shareWebPage.setDescription("工作地点:" + jobShareBean.getAddr() + "\n公司福利:" + jobShareBean.getWelfare());
        }
        shareWebPage.setThumb(image);
        // Sends to the platform picked by shareType; a value outside 1 to 3 builds the page but
        // shares nothing.
        if (shareType == 1) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(shareWebPage).setCallback(shareListener).share();
        }
        if (shareType == 2) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(shareWebPage).setCallback(shareListener).share();
        }
        if (shareType == 3) {
            new ShareAction(getActivity()).setPlatform(SHARE_MEDIA.QQ).withMedia(shareWebPage).setCallback(shareListener).share();
        }
    }

    /**
     * Share request failed: closes the dialog and shows the presenter's message.
     */
    @Override
    public void onShareFailed(String description) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(description);

    }

    /**
     * Counterpart of dismissLoadingDialog, with the same need for onCreateView to have run.
     */
    private void showLoadingDialog() {
        loadingDialog.show();
    }

    /**
     * which comes from the share dialog; every branch is skipped while busy is true. All branches
     * read jobModel, which the share button only offers after a bind.
     */
    private void shareByType(int type) {
        if (type == 1 && !busy) {
            shareType = 1;
            showLoadingDialog();
            // Type 1 records shareType 1 and asks the share presenter for mini-program data for
            // this job with the numeric arguments shown.
            sharePresenter.requestShareXcx(5, 0, jobModel.getJobid());
        }
        if (type == 2 && !busy) {
            showLoadingDialog();
            // Type 2 asks the share presenter for share info for this job; it leaves shareType and
            // busy as they are.
            sharePresenter.requestShareInfo(3, "", jobModel.getJobid(), "720", 0);
        }
        if (type == 3 && !busy) {
            shareType = 3;
            busy = true;
            // Type 3 sets busy before the request so repeated taps are ignored until shareWebPage
            // or onRequestFailed clears it.
            interactPresenter.getJobShareInfo(1, jobModel.getJobid(), "");
        }
    }

    /**
     * Called with the overlay state when the user taps reload on an error overlay.
     */
    public interface RetryListener {
        void onRetry(int state);
    }

    /**
     * Puts the spinner overlay back and re-requests the detail with the same job id and cached
     * location string.
     */
    private void reloadData(int state) {
        setLoadingState(1);
        jobPresenter.loadJobDetail(jobId, location);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share SDK, which needs them to finish shares that
        // went through the platform apps, such as QQ.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.collect, R.id.delivery, R.id.shareJob,
            R.id.sendIM, R.id.sendSMS, R.id.reportLayout, R.id.PostPublisher, R.id.allQuestion, R.id.mAddressDescribe})
    @Override
    public void onClick(View view) {
        // One handler for the nine views listed in @OnClick, chosen by view id.
        switch (view.getId()) {
            case R.id.PostPublisher:
                if (isFragmentClickAllowed()) {
                    if (jobModel != null && jobModel.getCompanyinfo() != null) {
                        ActivityNavigator.openPostPublisher(getActivity(), jobModel.getCompanyinfo().getBranchid());
                    }
                }
                break;
            case R.id.allQuestion:
                if (isFragmentClickAllowed()) {
                    if (jobModel != null && jobModel.getCompanyinfo() != null) {
                        CompanyAllAnswerActivity.launch(getActivity(), jobModel.getCompanyinfo().getBranchid());
                    }
                }
                break;
            // Sends 2 when the job is already collected (collection 1) and 1 otherwise;
            // onCollectResult gets the same number back and updates the star and counter.
            case R.id.collect:
                if (jobModel != null) {
                    showLoadingDialog();
                    if (jobModel.getCollection() == 1) {
                        jobPresenter.collectJob(jobId, 2);
                    } else {
                        jobPresenter.collectJob(jobId, 1);
                    }
                }
                break;
            case R.id.mAddressDescribe:
                if (isFragmentClickAllowed()) {
                    // Map navigation needs both the company address and the job's city; the
                    // complete job address and city are what is passed on, otherwise a toast
                    // explains the address is incomplete.
                    if (jobModel != null && !StringUtils.isEmpty(jobModel.getCompanyinfo().getAddr())
                            && !StringUtils.isEmpty(jobModel.getCityname())) {
                        ActivityNavigator.openMyMapFragment(getActivity(), jobModel.getCompleteaddr(), jobModel.getCityname());
                    } else {
                        ToastUtils.getInstance().show("信息地址不全无法导航");
                    }
                }
                break;
            case R.id.delivery:
                if (isFragmentClickAllowed()) {
                    // deliveryMode is reset to 1 so the success callback reloads the detail and
                    // shows the similar-jobs popup.
                    showLoadingDialog();
                    deliveryMode = 1;
                    jobPresenter.deliverJob(jobId);
                }
                break;
            case R.id.reportLayout:
                if (isFragmentClickAllowed()) {
                    // Opens the report page with this job id; the other numeric arguments are
                    // fixed values.
                    ActivityNavigator.openReport(getActivity(), 1, 1, jobId, 0, 0, 0, 0, 0);
                }
                break;
            case R.id.sendIM:
                if (isFragmentClickAllowed()) {
                    if (jobModel != null && jobModel.getCompanyinfo() != null) {
                        // sendcard 3 means the user has chatted with this company before; the
                        // dialog asks whether to continue about this job, and each choice records
                        // sendMode for onChatCreated.
                        if (jobModel.getSendcard() == 3) {
                            DialogUtils.showSendCardDialog(getActivity(), "您与该企业已沟通过，是否就新职位【" + jobModel.getTitle() + "】继续沟通？", new DialogCallback() {
                                        @Override
                                        public void onConfirm(String value) {
                                            analytics.track("click_app_c_chat");

                                            loadingDialog.show();
                                            sendMode = 1;
                                            // Confirm: sendMode 1 and the chat request carries
                                            // this job id.
                                            jobPresenter.requestChat(1, jobModel.getCompanyinfo().getBuid(), jobId);
                                        }

                                        @Override
                                        public void onCancel() {
                                            analytics.track("click_app_c_chat");

                                            loadingDialog.show();
                                            sendMode = 2;
                                            // Cancel: sendMode 2 and the chat request carries 0 in
                                            // place of the job id.
                                            jobPresenter.requestChat(1, jobModel.getCompanyinfo().getBuid(), 0);
                                        }
                                    }
                            );
                        } else {
                            // Any other sendcard value requests the chat for this job without a
                            // dialog; onChatCreated decides from the flag whether a card is sent.
                            analytics.track("click_app_c_chat");

                            loadingDialog.show();
                            jobPresenter.requestChat(1, jobModel.getCompanyinfo().getBuid(), jobId);
                        }
                    }
                }
                break;
            case R.id.sendSMS:
                if (isFragmentClickAllowed()) {
                    if (jobModel != null && jobModel.getCompanyinfo() != null) {
                        // Opens the ask-a-question page with the company's branch, name and buid
                        // when the company is known, or with zeros and empty text otherwise.
                        GoQuestionActivity.start(getActivity(), 2, jobId, jobModel.getCompanyinfo().getBranchid(), jobModel.getCompanyinfo().getFullname(), 0, "", jobModel.getCompanyinfo().getBuid());
                    } else {
                        GoQuestionActivity.start(getActivity(), 2, jobId, 0, "", 0, "", 0);
                    }
                }
                break;
            case R.id.shareJob:
                if (isFragmentClickAllowed()) {
                    if (jobModel != null) {
                        // The share dialog appears only once a model is bound, because shareByType
                        // reads the job id from it.
                        ShareDialogs.showShareJobDialog(getActivity(), new ShareChoiceListener() {
                            @Override
                            public void onChoice(int which) {
                                shareByType(which);
                            }
                        });
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(@Nullable LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_job_detail, container, false);
        // Registered here and unregistered in onDestroyView, so events are received only while
        // this view exists.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, rootView);
        // getArguments() is expected to be set by newInstance; a fragment built another way has no
        // arguments here.
        jobId = getArguments().getInt("jobId", 0);
        position = getArguments().getInt("posi", 0);
        appId = getResources().getString(R.string.APPID);
        // Created before the presenters and the first request because every result callback
        // dismisses it.
        loadingDialog = DialogUtils.createLoadingDialog(getActivity());
        initPresenters();
        if (AppCache.location != null) {
            // Longitude first, e.g. longitude 120.15 and latitude 30.28 give "120.15,30.28".
            location = AppCache.location.getLongitude() + "," + AppCache.location.getLatitude();
        } else {
            location = "";
        }
        // The spinner covers the content until onJobDetailLoaded removes it or onTipError switches
        // it to state 3 or 4.
        setLoadingState(1);
        jobPresenter.loadJobDetail(jobId, location);
        initViews();
        setRetryListener(new RetryListener() {
            @Override
            public void onRetry(int state) {
                reloadData(state);
            }
        });
        return rootView;
    }

    /**
     * Reload handler of the state-3 overlay; it reaches the same retryListener as the state-4
     * button.
     */
    private void onReloadClick(int state, View view) {
        if (retryListener != null) {
            retryListener.onRetry(state);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releasePresenters();
        cancelPresenters();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The whole binding runs inside one try block: an exception stops it at the failing field, the
     * views after it keep their previous content, and the stack trace is printed.
     */
    private void bindJobDetail(JobDetailModel jobDetail) {

        try {
            // Status 1 is an open job, 2 and 3 are shown as offline with greyed text and a
            // disabled apply button; other status values leave the styling and the host's buttons
            // unchanged.
            if (jobDetail.getStatus() == 1) {
                jobType.setBackgroundResource(R.drawable.jon_requirement_shape4);
                jobType.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainGreenColor));
                jobName.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor2));
                jobSalary.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainRed));
                offlineJobIv.setVisibility(View.GONE);
                ivTag.setImageResource(R.mipmap.icon_resume_city_yellow);
                // The host pager activity owns buttons shared by all pages, so each page pushes
                // its own collect, phone, apply and status values when it binds.
                if (getActivity() instanceof JobDetailViewPagerActivity) {
                    ((JobDetailViewPagerActivity) getActivity()).updatePhoneButton(jobDetail.getCollection(), jobId, position, jobDetail.getMobile(), jobDetail.getOpen(), jobDetail.getDelivery(), jobDetail.getStatus());
                }
                if (jobDetail.getJobtop() == 1) {
                    zhiding.setVisibility(View.VISIBLE);
                } else {
                    zhiding.setVisibility(View.GONE);
                }
                // Delivery 1 means the user already applied: the button is disabled and greyed;
                // otherwise it is enabled in the normal style.
                if (jobDetail.getDelivery() == 1) {
                    delivery.setEnabled(false);
                    delivery.setText("已报名");
                    delivery.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    delivery.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
                } else {
                    delivery.setEnabled(true);
                    delivery.setText("报名职位");
                    delivery.setBackgroundResource(R.drawable.button_rectangle_style);
                    delivery.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor));
                }
            } else if (jobDetail.getStatus() == 2 || jobDetail.getStatus() == 3) {
                jobType.setBackgroundResource(R.drawable.jon_requirement_shape2);
                jobType.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
                jobName.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
                jobSalary.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
                offlineJobIv.setVisibility(View.VISIBLE);
                ivTag.setImageResource(R.mipmap.icon_resume_city_gray);
                if (getActivity() instanceof JobDetailViewPagerActivity) {
                    ((JobDetailViewPagerActivity) getActivity()).updatePhoneButton(jobDetail.getCollection(), jobId, position, jobDetail.getMobile(), jobDetail.getOpen(), jobDetail.getDelivery(), jobDetail.getStatus());
                }
                zhiding.setVisibility(View.GONE);
                delivery.setEnabled(false);
                delivery.setText("已下线");
                delivery.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                delivery.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainTextColor3));
            }
            // Stored only after the status styling has succeeded. Click handlers, onChatCreated and
            // setUserVisibleHint all read it.
            jobModel = jobDetail;

            if (!StringUtils.isEmpty(jobDetail.getTitle())) {
                jobName.setText(jobDetail.getTitle());
            }
            if (!StringUtils.isEmpty(jobDetail.getSystem())) {
                system.setText(jobDetail.getSystem());
            }
            // Chat status 0 hides the chat row, 1 shows it for a first chat and 2 for continuing
            // one; other values leave the row as it was.
            switch (jobDetail.getChatstatus()) {
                case 0:
                    sendIMLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    sendIM.setText("在线直聊");
                    sendIMLayout.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    sendIM.setText("继续沟通");
                    sendIMLayout.setVisibility(View.VISIBLE);
                    break;
            }

            if (!StringUtils.isEmpty(jobDetail.getTypestr())) {
                jobType.setText(jobDetail.getTypestr());
            }
            // Both age bounds must be present; a minimum of "0" means no limit whatever the
            // maximum, e.g. "18" and "35" give "18-35岁/". The trailing slash separates this text
            // from the degree and experience texts that follow it.
            if (!StringUtils.isEmpty(jobDetail.getMinage())
                    && !StringUtils.isEmpty(jobDetail.getMaxage())) {
                if (jobDetail.getMinage().equals("0")) {
                    ageDegree.setText("年龄不限/");
                } else {
                    ageDegree.setText(jobDetail.getMinage() + "-" + jobDetail.getMaxage() + "岁/");
                }
            } else {
                ageDegree.setText("年龄不限/");
            }
            if (StringUtils.isEmpty(jobDetail.getJobdegree())) {
                jobTypeNum.setText("学历不限/");
            } else {
                jobTypeNum.setText(jobDetail.getJobdegree() + "/");
            }
            if (StringUtils.isEmpty(jobDetail.getJobexpr())) {
                jobexpr.setText("经验不限");
            } else {
                jobexpr.setText(jobDetail.getJobexpr());
            }

            // Salary falls back to a negotiable-pay label when the string is empty.
            if (!StringUtils.isEmpty(jobDetail.getSalarystr())) {
                jobSalary.setText(jobDetail.getSalarystr());
            } else {
                jobSalary.setText("工资面议");
            }
            // The address row is shown only when a complete address is present.
            if (!StringUtils.isEmpty(jobDetail.getCompleteaddr())) {
                addressLayout.setVisibility(View.VISIBLE);
                addressStr.setText(jobDetail.getCompleteaddr());
            } else {
                addressLayout.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(jobDetail.getJobdate())) {
                jobDate.setText("职位日期:" + jobDetail.getJobdate());
            }
            if (!StringUtils.isEmpty(jobDetail.getViewstr())) {
                viewStr.setText(jobDetail.getViewstr());
            }
            // Applicant avatars are rebuilt only when the model has some; with an empty or null
            // list the pile keeps whatever views it held.
            avatarUrls.clear();
            if (jobDetail.getUseravatar() != null && jobDetail.getUseravatar().size() > 0) {
                tagFlowlayout.removeAllViews();
                avatarUrls.addAll(jobDetail.getUseravatar());
                // Every avatar except the last is loaded blurred, and each URL gets a resize query
                // asking for a 50×50 fill; e.g. three URLs give two blurred images and one sharp
                // one at the end.
                for (int i = 0; i < avatarUrls.size() - 1; i++) {
                    CircleImageView addCircleImage = (CircleImageView) LayoutInflater.from(Objects.requireNonNull(getActivity())).inflate(R.layout.item_useravatar_jobdetail, tagFlowlayout, false);
                    Glide.with(this).load(avatarUrls.get(i) + "?x-oss-process=image/resize,m_fill,h_50,w_50").apply(RequestOptions.bitmapTransform(new BlurTransformation(10))).into(addCircleImage);
                    tagFlowlayout.addView(addCircleImage);
                }

                CircleImageView addCircleImage = (CircleImageView) LayoutInflater.from(Objects.requireNonNull(getActivity())).inflate(R.layout.item_useravatar_jobdetail, tagFlowlayout, false);
                Glide.with(this).load(avatarUrls.get(avatarUrls.size() - 1) + "?x-oss-process=image/resize,m_fill,h_50,w_50").into(addCircleImage);
                tagFlowlayout.addView(addCircleImage);
            }
            // Refilled in place because the welfare adapter holds this list.
            welfares.clear();
            if (jobDetail.getWelfares() != null) {
                welfares.addAll(jobDetail.getWelfares());
            }
            welfareAdapter.notifyDataSetChanged();
            if (!StringUtils.isEmpty(jobDetail.getJd())) {
                // The description uses "$" as a line separator; it is escaped because a bare "$"
                // is the regex end anchor, e.g. "A$B" becomes "A" and "B" on two lines.
                jd.setText(jobDetail.getJd().replaceAll("\\$", "\n"));
            } else {
                jd.setText("暂无职位描述");
            }
            // Two spaces follow the publisher's name, which leaves room before the next text on
            // that line.
            if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getUsername())) {
                mName.setText(jobDetail.getCompanyinfo().getUsername() + "  ");
            }
            // A company without a logo gets the bundled default image, cropped to fill the view.
            if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getLogo())) {
                ImageLoader.loadWhiteImage(Objects.requireNonNull(getActivity()).getApplicationContext(), jobDetail.getCompanyinfo().getLogo(), companyLogo);
            } else {
                (Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(R.mipmap.icon_normal_companyimage).apply(RequestOptions.centerCropTransform())).into(companyLogo);
            }
            if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getVerifystatusstr())) {
                verifystatus.setText(jobDetail.getCompanyinfo().getVerifystatusstr());
            }
            // The verification badge is visible only for verifystatus 1.
            if (jobDetail.getCompanyinfo().getVerifystatus() == 1) {
                verifystatus.setVisibility(View.VISIBLE);
                verifystatus.setBackgroundResource(R.drawable.jon_requirement_shape4);
                verifystatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.mainGreenColor));
            } else {
                verifystatus.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getIndustry1str())) {
                industry.setText(jobDetail.getCompanyinfo().getIndustry1str());
            }
            if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getComsize())) {
                comSize.setText(jobDetail.getCompanyinfo().getComsize());
            }
            if (!StringUtils.isEmpty(jobDetail.getCompanyinfo().getName())) {
                simpleName.setText(jobDetail.getCompanyinfo().getName());
            }

            // Refilled in place for the photo adapter and for the list PhotoActivity receives.
            photoUrls.clear();
            if (jobDetail.getCompanyinfo().getImgurls() != null) {
                photoUrls.addAll(jobDetail.getCompanyinfo().getImgurls());
            }
            photoAdapter.notifyDataSetChanged();
            // Refilled in place for the question adapter; onEvent reloads the detail after a new
            // question, and this is where it shows up.
            problemList.clear();
            if (jobDetail.getProblemItems() != null) {
                problemList.addAll(jobDetail.getProblemItems());
            }
            problemAdapter.notifyDataSetChanged();
            // The empty-answers text appears only when the job has no questions.
            emptyAnswer.setVisibility(problemList.size() == 0 ? View.VISIBLE : View.GONE);
            if (!StringUtils.isEmpty(jobDetail.getDistance())) {

                distance.setText(jobDetail.getDistance());
            }
            // Orange star for collection 1, grey otherwise; onCollectResult keeps the same mapping
            // when the user toggles it.
            if (jobDetail.getCollection() == 1) {
                ivCollect.setImageResource(R.mipmap.icon_startjob_orange);
            } else {
                ivCollect.setImageResource(R.mipmap.icon_startjob_gray);
            }
            // Counts from 1 to 99 are shown as numbers and 100 or more as "99+"; a count of 0
            // leaves the earlier text in place.
            if (jobDetail.getCollectionnum() > 0) {
                if (jobDetail.getCollectionnum() < 100) {
                    collectCount.setText(String.valueOf(jobDetail.getCollectionnum()));
                } else {
                    collectCount.setText("99+");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * EventBus delivers on the main thread because both branches touch views or start requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        String tag = message.getMessage();
        if (tag.equals("deliveryOnekey")) {
            // Only after the user opened a job from the popup at least once: the row last opened
            // is marked applied (status 2) and redrawn.
            if (deliveredCount != 0) {
                if (deliveryResult != null) {
                    deliveryResult.getJoblist().get(clickedPosition).setStatus(2);
                    deliveryAdapter.notifyItemChanged(clickedPosition);
                }
            }
        } else if (tag.equals("add_problem_success")) {
            // Reloads the detail with the same job id and location so the newly added question
            // appears in the list.
            jobPresenter.loadJobDetail(jobId,location);
        }
    }

    @Override
    public void onDeliverySuccess(DeliverySuccessModel deliveryResult) {
        analytics.track("mc_c_zhiweitoudi");
        dismissLoadingDialog();
        if (oneKeyFlag == 1) {
            EventBus.getDefault().post(new EventMessage("deliveryOnekey"));
        }
        if (deliveryMode == 1) {
            // The reload makes bindJobDetail redraw the apply button as already applied; the
            // result is stored before the popup opens because the popup's handlers read this
            // field.
            jobPresenter.loadJobDetail(jobId, location);
            this.deliveryResult = deliveryResult;


            showDeliverySuccess(deliveryResult);
            // Tells other subscribers an application succeeded.
            EventBus.getDefault().post(new EventMessage("deliverySuccess"));
        } else {
            ToastUtils.getInstance().show("职位投递成功!");
        }
    }

    /**
     * Fills the similar-jobs popup from the application result, preselects every job, wires the
     * check, open and batch-apply actions, and shows it full screen.
     */
    private void showDeliverySuccess(DeliverySuccessModel deliveryResult) {
        // The popup is created once and reused; its child views are looked up again on each call,
        // and the adapter is rebuilt for the new result.
        if (deliveryPopup == null) {
            deliveryPopup = new PopupWindow(LayoutInflater.from(getActivity()).inflate(R.layout.layout_deliverysuccess_job, null),
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        oneKeyText = deliveryPopup.getContentView().findViewById(R.id.tvOneKey);
        deliveryPopup.setAnimationStyle(R.style.DialogAnimation);
        LinearLayout emptyLayout = deliveryPopup.getContentView().findViewById(R.id.emptyLayout);
        oneKeyIcon = deliveryPopup.getContentView().findViewById(R.id.ivOneKey);
        oneKeyButton = deliveryPopup.getContentView().findViewById(R.id.oneKeyDelivery);
        TextView closeTextView = deliveryPopup.getContentView().findViewById(R.id.close);
        TextView deliveryPercentageTextView = deliveryPopup.getContentView().findViewById(R.id.content);

        RecyclerView recyclerView = deliveryPopup.getContentView().findViewById(R.id.jobRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        if (!StringUtils.isEmpty(deliveryResult.getPercentage())) {
            deliveryPercentageTextView.setText(deliveryResult.getPercentage());
        }
        // With no similar jobs the list is replaced by the empty layout and the batch button is
        // disabled and greyed.
        if (deliveryResult.getJoblist() == null || deliveryResult.getJoblist().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            oneKeyButton.setEnabled(false);
            oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
            oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
            oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
        } else {
            oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        // The adapter shows the result's own joblist, the same list object the handlers below and
        // onBatchDeliverySuccess mutate.
        deliveryAdapter = new DeliverySuccessAdapter(R.layout.item_job_pop_success, deliveryResult.getJoblist(), getActivity());
        recyclerView.setAdapter(deliveryAdapter);

        // Closing the popup triggers its dismiss listener, which restores the status bar colour.
        closeTextView.setOnClickListener(v -> closePopup(v));
        deliveryPopup.setFocusable(true);
        deliveryPopup.setOutsideTouchable(true);
        deliveryPopup.setOnDismissListener(() -> restoreWindowAlpha());
        // Every job in the list starts ticked, so the batch button initially applies to all of
        // them.
        selectedJobIds.clear();
        if (deliveryResult.getJoblist() != null) {

            for (int i = 0; i < deliveryResult.getJoblist().size(); i++) {
                selectedJobIds.add(String.valueOf(deliveryResult.getJoblist().get(i).getJobid()));
            }
        }
        deliveryAdapter.setOnItemActionListener(new DeliverySuccessAdapter.OnItemActionListener() {
            @Override
            public void onCheckClick(int position) {
                // Checked 0 (ticked) becomes 1 and its id leaves the selection; 1 goes back to 0
                // and the id returns. The button is enabled exactly while the selection is
                // non-empty, e.g. with two jobs, unticking both disables it. Values 3 and 4, given
                // to rows not sent in a batch, only swap with each other and never touch the
                // selection.
                if (deliveryResult.getJoblist().get(position).getChecked() == 0) {
                    deliveryResult.getJoblist().get(position).setChecked(1);
                    selectedJobIds.remove(String.valueOf(deliveryResult.getJoblist().get(position).getJobid()));
                    if (selectedJobIds.size() == 0) {
                        oneKeyButton.setEnabled(false);
                        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    } else {
                        oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor2));

                        oneKeyButton.setEnabled(true);
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                } else if (deliveryResult.getJoblist().get(position).getChecked() == 1) {
                    selectedJobIds.add(String.valueOf(deliveryResult.getJoblist().get(position).getJobid()));
                    deliveryResult.getJoblist().get(position).setChecked(0);
                    if (selectedJobIds.size() == 0) {
                        oneKeyIcon.setImageResource(R.mipmap.icon_onekey_delivery);
                        oneKeyButton.setEnabled(false);
                        oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor3));
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_gray_style);
                    } else {
                        oneKeyIcon.setImageResource(R.mipmap.icon_zhifeiji);
                        oneKeyText.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.mainTextColor2));
                        oneKeyButton.setEnabled(true);
                        oneKeyButton.setBackgroundResource(R.drawable.button_rectangle_style);
                    }
                } else if (deliveryResult.getJoblist().get(position).getChecked() == 3) {
                    deliveryResult.getJoblist().get(position).setChecked(4);
                } else if (deliveryResult.getJoblist().get(position).getChecked() == 4) {
                    deliveryResult.getJoblist().get(position).setChecked(3);
                }
                deliveryAdapter.notifyItemChanged(position);

            }

            @Override
            public void onItemClick(int position) {
                clickedPosition = position;
                deliveredCount++;
                Intent mIntent = new Intent(getActivity(), JobDetailActivity.class);
                mIntent.putExtra("jobId", deliveryResult.getJoblist().get(position).getJobid());
                mIntent.putExtra("type", 1);
                startActivityForResult(mIntent, 1000);
            }
        });
        oneKeyButton.setOnClickListener(v -> deliverSelectedJobs(v));
        // Shown over the activity's decor view at the origin so it covers the whole window; the
        // status bar colour is changed to match while it is open.
        deliveryPopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.luffy_white), 0.0F);

    }

    /**
     * A single id is sent as is; several are joined with commas and the trailing comma cut off,
     * e.g. 11, 12 and 13 give "11,12,13". This relies on a non-empty selection, which the button's
     * enabled state keeps.
     */
    private void deliverSelectedJobs(View view) {
        showLoadingDialog();
        if (selectedJobIds.size() == 1) {
            deliveryPresenter.deliverBatch(selectedJobIds.get(0));

        } else {
            StringBuffer strbf = new StringBuffer();
            for (int i = 0; i < selectedJobIds.size(); i++) {
                strbf.append(selectedJobIds.get(i) + ",");
            }
            deliveryPresenter.deliverBatch(strbf.toString().substring(0, strbf.toString().length() - 1));
        }
    }

    /**
     * Closes the popup; the dismiss listener then restores the status bar.
     */
    private void closePopup(View view) {
        deliveryPopup.dismiss();
    }

    /**
     * Sets the status bar back to white once the popup is gone.
     */
    private void restoreWindowAlpha() {
        StatusBarUtils.setStatusBarColor(getActivity(), ContextCompat.getColor(getActivity(), R.color.white), 0.0F);
    }

    @Override
    public void onCollectResult(int type) {
        dismissLoadingDialog();
        EventBus.getDefault().post(new EventMessage("collecSuccess"));
        if (type == 1) {
            jobModel.setCollection(1);
            if (jobModel.getCollectionnum() + 1 >= 100) {
                collectCount.setText("99+");
            } else {
                collectCount.setText(String.valueOf(jobModel.getCollectionnum() + 1));
            }
            jobModel.setCollectionnum(jobModel.getCollectionnum() + 1);
            ToastUtils.getInstance().show("收藏成功");
            ivCollect.setImageResource(R.mipmap.icon_startjob_orange);
        } else {
            jobModel.setCollection(2);
            if (jobModel.getCollectionnum() - 1 >= 100) {
                collectCount.setText("99+");
            } else if (jobModel.getCollectionnum() - 1 <= 0) {
                collectCount.setText("");
            } else {
                collectCount.setText(String.valueOf(jobModel.getCollectionnum() - 1));
            }
            jobModel.setCollectionnum(jobModel.getCollectionnum() - 1);
            ToastUtils.getInstance().show("取消收藏");
            ivCollect.setImageResource(R.mipmap.icon_startjob_gray);
        }
    }

    @Override
    public void onSubmitFailed(String message) {
        dismissLoadingDialog();
        ToastUtils.getInstance().show(message);

    }

    @Override
    public void onActionFailed(String message) {
        loadingDialog.dismiss();
        ToastUtils.getInstance().show(message);
    }

    public void onPresenterReady() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getActivity() instanceof JobDetailViewPagerActivity) {
            if (jobModel != null) {
                ((JobDetailViewPagerActivity) getActivity()).updatePhoneButton(jobModel.getCollection(), jobId, position, jobModel.getMobile(), jobModel.getOpen(), jobModel.getDelivery(), jobModel.getStatus());
            }
        }
    }
}
