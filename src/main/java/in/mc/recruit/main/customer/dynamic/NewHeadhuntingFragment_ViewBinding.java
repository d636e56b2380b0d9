/*
 * Binds the headhunting fragment's layout views to the fields of a NewHeadhuntingFragment and
 * routes clicks on its clickable views to that fragment's onClick. The constructor finds each view
 * by id under the given root, casts it to the field's type and stores it on the target. For the
 * fourteen clickable views it also keeps its own reference and attaches a debouncing click
 * listener. unbind reverses this: it clears every target field, detaches each listener and then
 * forgets the views, so it may run only once per binding.
 */
package in.mc.recruit.main.customer.dynamic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taobao.library.VerticalBannerView;

import de.hdodenhof.circleimageview.CircleImageView;

import in.mc.recruit.R;

public class NewHeadhuntingFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here means the bindings have
   * already been cleared, and unbind relies on that to reject a second call.
   */
  private NewHeadhuntingFragment target;

  /**
   * Each view* field keeps one clickable view. unbind nulls the target's fields before it detaches
   * the listeners, so it needs these separate references to reach the views.
   */
  private View viewSignState;

  private View viewDynamic;

  private View viewCopy;

  private View viewMyQY1;

  private View viewMyQY2;

  private View viewGoldQY;

  private View viewInviteDetail;

  private View viewWeChat;

  private View viewWeChatCircle;

  private View viewQQ;

  private View viewMyFriendLayout;

  private View viewMyMoneyCardLayout;

  private View viewMyShangJinLayout;

  private View viewMyShouRuLayout;

  /**
   * Must run on the UI thread. Every lookup is required: if the root lacks any id, or that view
   * has an incompatible class, Butter Knife throws an IllegalStateException that names the field
   * from the description string, and the binding fails part way.
   */
  @UiThread
  public NewHeadhuntingFragment_ViewBinding(final NewHeadhuntingFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. Each one is found once as a plain View, cast into the target
    // field, saved in its view* field and then given a listener, all on that same instance.
    View view;
    // The lookup uses the id alone. The quoted text only labels the error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.headImage = Utils.findRequiredViewAsType(source, R.id.headImage, "field 'headImage'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.headhunterTag = Utils.findRequiredViewAsType(source, R.id.headhunterTag, "field 'headhunterTag'", ImageView.class);
    target.myFriendCount = Utils.findRequiredViewAsType(source, R.id.myFriendCount, "field 'myFriendCount'", TextView.class);
    target.myMoneyCardCount = Utils.findRequiredViewAsType(source, R.id.myMoneyCardCount, "field 'myMoneyCardCount'", TextView.class);
    target.myShangJinCount = Utils.findRequiredViewAsType(source, R.id.myShangJinCount, "field 'myShangJinCount'", TextView.class);
    target.myShouRu = Utils.findRequiredViewAsType(source, R.id.myShouRu, "field 'myShouRu'", TextView.class);
    // The description names both the field and the method, so a missing id tells the maintainer
    // that the click handler is affected too.
    view = Utils.findRequiredView(source, R.id.signState, "field 'signState' and method 'onClick'");
    target.signState = Utils.castView(view, R.id.signState, "field 'signState'", LinearLayout.class);
    viewSignState = view;
    // The fourteen listeners all forward to the single target.onClick(v). The fragment has to tell
    // the sources apart by the clicked view, usually its id. The debouncing base class drops
    // further clicks until the main thread runs again, so a fast double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This icon is bound without a listener, unlike the dynamic container bound next to it.
    target.ivDynamic = Utils.findRequiredViewAsType(source, R.id.ivDynamic, "field 'ivDynamic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.dynamic, "field 'dynamic' and method 'onClick'");
    target.dynamic = Utils.castView(view, R.id.dynamic, "field 'dynamic'", RelativeLayout.class);
    viewDynamic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTag1 = Utils.findRequiredViewAsType(source, R.id.ivTag1, "field 'ivTag1'", ImageView.class);
    target.ivTag2 = Utils.findRequiredViewAsType(source, R.id.ivTag2, "field 'ivTag2'", ImageView.class);
    target.tvTag3 = Utils.findRequiredViewAsType(source, R.id.tvTag3, "field 'tvTag3'", TextView.class);
    // The class passed here sets the cast. Whatever its name, the view with id tvTag1 must be an
    // ImageView.
    target.tvTag1 = Utils.findRequiredViewAsType(source, R.id.tvTag1, "field 'tvTag1'", ImageView.class);
    target.mijiTags = Utils.findRequiredViewAsType(source, R.id.mijiTags, "field 'mijiTags'", TextView.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.inviteCode, "field 'inviteCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.copy, "field 'copy' and method 'onClick'");
    target.copy = Utils.castView(view, R.id.copy, "field 'copy'", TextView.class);
    viewCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQY1, "field 'myQY1' and method 'onClick'");
    target.myQY1 = Utils.castView(view, R.id.myQY1, "field 'myQY1'", RelativeLayout.class);
    viewMyQY1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myQY2, "field 'myQY2' and method 'onClick'");
    target.myQY2 = Utils.castView(view, R.id.myQY2, "field 'myQY2'", LinearLayout.class);
    viewMyQY2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goldQY, "field 'goldQY' and method 'onClick'");
    target.goldQY = Utils.castView(view, R.id.goldQY, "field 'goldQY'", LinearLayout.class);
    viewGoldQY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.inviteDetail, "field 'inviteDetail' and method 'onClick'");
    target.inviteDetail = Utils.castView(view, R.id.inviteDetail, "field 'inviteDetail'", LinearLayout.class);
    viewInviteDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTags4 = Utils.findRequiredViewAsType(source, R.id.tvTags4, "field 'tvTags4'", TextView.class);
    // The view must be an instance of the banner library's VerticalBannerView, or the cast inside
    // the lookup throws.
    target.verticalBanner = Utils.findRequiredViewAsType(source, R.id.verticalBanner, "field 'verticalBanner'", VerticalBannerView.class);
    // The three share buttons use the same onClick entry point as every other clickable view here.
    view = Utils.findRequiredView(source, R.id.WeChat, "field 'WeChat' and method 'onClick'");
    target.WeChat = Utils.castView(view, R.id.WeChat, "field 'WeChat'", LinearLayout.class);
    viewWeChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.WeChatCircle, "field 'WeChatCircle' and method 'onClick'");
    target.WeChatCircle = Utils.castView(view, R.id.WeChatCircle, "field 'WeChatCircle'", LinearLayout.class);
    viewWeChatCircle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.QQ, "field 'QQ' and method 'onClick'");
    target.QQ = Utils.castView(view, R.id.QQ, "field 'QQ'", LinearLayout.class);
    viewQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The layout id main_tab_circleImageView differs from the field name. Only the id matters for
    // the lookup.
    target.mainTabCircleImageView = Utils.findRequiredViewAsType(source, R.id.main_tab_circleImageView, "field 'mainTabCircleImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.myFriendLayout, "field 'myFriendLayout' and method 'onClick'");
    target.myFriendLayout = Utils.castView(view, R.id.myFriendLayout, "field 'myFriendLayout'", LinearLayout.class);
    viewMyFriendLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myMoneyCardLayout, "field 'myMoneyCardLayout' and method 'onClick'");
    target.myMoneyCardLayout = Utils.castView(view, R.id.myMoneyCardLayout, "field 'myMoneyCardLayout'", LinearLayout.class);
    viewMyMoneyCardLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShangJinLayout, "field 'myShangJinLayout' and method 'onClick'");
    target.myShangJinLayout = Utils.castView(view, R.id.myShangJinLayout, "field 'myShangJinLayout'", LinearLayout.class);
    viewMyShangJinLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.myShouRuLayout, "field 'myShouRuLayout' and method 'onClick'");
    target.myShouRuLayout = Utils.castView(view, R.id.myShouRuLayout, "field 'myShouRuLayout'", LinearLayout.class);
    viewMyShouRuLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are bound as fields only, with no click handling.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.signStateStr = Utils.findRequiredViewAsType(source, R.id.signStateStr, "field 'signStateStr'", TextView.class);
    target.signStateIv = Utils.findRequiredViewAsType(source, R.id.signStateIv, "field 'signStateIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any clearing. A second call therefore fails
    // fast with "Bindings already cleared." and does not touch a fragment that may have been bound
    // again.
    NewHeadhuntingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be collected even if the
    // fragment object itself outlives its views.
    target.mRecyclerView = null;
    target.headImage = null;
    target.userName = null;
    target.headhunterTag = null;
    target.myFriendCount = null;
    target.myMoneyCardCount = null;
    target.myShangJinCount = null;
    target.myShouRu = null;
    target.signState = null;
    target.ivDynamic = null;
    target.dynamic = null;
    target.ivTag1 = null;
    target.ivTag2 = null;
    target.tvTag3 = null;
    target.tvTag1 = null;
    target.mijiTags = null;
    target.inviteCode = null;
    target.copy = null;
    target.myQY1 = null;
    target.myQY2 = null;
    target.goldQY = null;
    target.inviteDetail = null;
    target.tvTags4 = null;
    target.verticalBanner = null;
    target.WeChat = null;
    target.WeChatCircle = null;
    target.QQ = null;
    target.mainTabCircleImageView = null;
    target.myFriendLayout = null;
    target.myMoneyCardLayout = null;
    target.myShangJinLayout = null;
    target.myShouRuLayout = null;
    target.scrollView = null;
    target.topLayout = null;
    target.signStateStr = null;
    target.signStateIv = null;

    // Each anonymous listener captures the target, so removing the listeners keeps the views from
    // holding the fragment alive. The view* references are dropped after that.
    viewSignState.setOnClickListener(null);
    viewSignState = null;
    viewDynamic.setOnClickListener(null);
    viewDynamic = null;
    viewCopy.setOnClickListener(null);
    viewCopy = null;
    viewMyQY1.setOnClickListener(null);
    viewMyQY1 = null;
    viewMyQY2.setOnClickListener(null);
    viewMyQY2 = null;
    viewGoldQY.setOnClickListener(null);
    viewGoldQY = null;
    viewInviteDetail.setOnClickListener(null);
    viewInviteDetail = null;
    viewWeChat.setOnClickListener(null);
    viewWeChat = null;
    viewWeChatCircle.setOnClickListener(null);
    viewWeChatCircle = null;
    viewQQ.setOnClickListener(null);
    viewQQ = null;
    viewMyFriendLayout.setOnClickListener(null);
    viewMyFriendLayout = null;
    viewMyMoneyCardLayout.setOnClickListener(null);
    viewMyMoneyCardLayout = null;
    viewMyShangJinLayout.setOnClickListener(null);
    viewMyShangJinLayout = null;
    viewMyShouRuLayout.setOnClickListener(null);
    viewMyShouRuLayout = null;
  }
}
