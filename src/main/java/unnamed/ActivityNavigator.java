/*
 * Static helpers that each build an explicit Intent for one screen, attach the extras that screen
 * reads by string key, and start it from the caller's Activity (a plain Context in openSignUp).
 * Most methods route through the private launch method; nine call startActivity themselves, and
 * four of those set FLAG_ACTIVITY_NO_ANIMATION. Every start uses startActivity rather than
 * startActivityForResult, so none of these screens reports back to the caller through
 * onActivityResult. There are no fields or shared state, so the methods can be called in any order
 * and each call is independent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import in.mc.recruit.main.business.BusinessMainActivity;
import in.mc.recruit.main.business.companyimage.CompanyImageActivity;
import in.mc.recruit.main.business.companyinfo.EditCompahyInfoActivity;
import in.mc.recruit.main.business.companyinfo.editcompanyinfo.EditCompanyAddressActivity;
import in.mc.recruit.main.business.editphone.BEditPersonalNameActivity;
import in.mc.recruit.main.business.editphone.BEditPhoneActivity;
import in.mc.recruit.main.business.job.jobdetail.BJobDetailActivity;
import in.mc.recruit.main.business.mysetmeal.MySetMealDetailActivity;
import in.mc.recruit.main.business.personalinformation.BPersonalInformationActivity;
import in.mc.recruit.main.customer.CustomerMainActivity;
import in.mc.recruit.main.customer.JobDetail.JobDetailActivity;
import in.mc.recruit.main.customer.JobDetail.ReportActivity;
import in.mc.recruit.main.customer.careerobjective.CareerObjectiveActivity;
import in.mc.recruit.main.customer.deliveryrecord.DeliveryRecordActivity;
import in.mc.recruit.main.customer.deliveryrecord.SignUpActivity;
import in.mc.recruit.main.customer.invitecode.InviteCodeActivity;
import in.mc.recruit.main.customer.myinvitation.MyInvitationActivity;
import in.mc.recruit.main.customer.mymeet.MyMeetActivity;
import in.mc.recruit.main.customer.personalinfomation.PersonalInformationActivity;
import in.mc.recruit.main.customer.personalresume.PersonalResumeActivity;
import in.mc.recruit.main.customer.postpublisher.PostPublisherActivity;
import in.mc.recruit.main.customer.posttype.PostTypeActivity;
import in.mc.recruit.main.customer.posttype.PostTypeBean;
import in.mc.recruit.main.customer.seeme.SeeMeActivity;
import in.mc.recruit.main.customer.setting.SettingActivity;
import in.mc.recruit.main.customer.wallet.bandbank.BandBankCardActivity;
import in.mc.recruit.main.customer.wallet.bankcardlist.BankCardListActivity;
import in.mc.recruit.main.customer.wallet.withdraw.WithDrawActivity;
import in.mc.recruit.main.customer.workhistory.EditWorkHistoryActivity;
import in.mc.recruit.main.customer.workhistory.ModifyWorkHistoryActivity;
import in.mc.recruit.main.customer.workhistory.WorkHistoryListActivity;
import in.mc.recruit.map.MyMapFragmentActivity;
import in.mc.recruit.sign.SignChoiceTypeActivity;
import in.mc.recruit.sign.SignInActivity;
import in.mc.recruit.sign.business.companyinfo.CompanyInfoRegisterActivity;
import in.mc.recruit.sign.business.companyinfo.welfare.CompanyWelfareActivity;
import in.mc.recruit.sign.business.personinfo.PersonInfoActivity;
import in.mc.recruit.sign.customer.CustomerRegisterInfoActivity;
import in.mc.recruit.sign.customer.jobintension.JobIntentionActivity;
import in.mc.recruit.splash.guide.GuideActivity;

import java.util.ArrayList;

/**
 * The class has no fields and every public method is static. What a caller must keep in step with
 * each target screen is the target class plus the extra keys and value types written here.
 */
public class ActivityNavigator {
    /**
     * 打开套餐详情
     *
     * @param activity
     */
    public static void openMySetMealDetail(Activity activity) {
        // This opener and the others with no putExtra call send no extras, so the target screen
        // has to get its data some other way than from the intent.
        Intent intent = new Intent(activity, MySetMealDetailActivity.class);
        launch(activity, intent);
    }

    /**
     * 打开个人信息
     *
     * @param activity
     */
    public static void openPersonalInformation(Activity activity) {
        Intent intent = new Intent(activity, PersonalInformationActivity.class);
        launch(activity, intent);
    }
    /**
     * 进入个人简历
     * @param activity
     */
    public static void openPersonalResume(Activity activity){
        Intent intent=new Intent(activity, PersonalResumeActivity.class);
        launch(activity,intent);
    }
    /**
     * 打开职位类型选择界面
     */
    public static void openPostType(Activity activity,ArrayList<PostTypeBean> choicedPosts,int intentCode) {
        Intent intent = new Intent(activity, PostTypeActivity.class);
        // An ArrayList resolves to the Serializable overload of putExtra, so the receiver reads
        // the list back with getSerializableExtra under "mChoicePostList". Each PostTypeBean must
        // be serializable when the intent is parcelled.
        intent.putExtra("mChoicePostList", choicedPosts);
        // intentCode is stored under the key "state", not under a key named after the parameter.
        intent.putExtra("state",intentCode);

        launch(activity,intent);
    }
    /**
     * 打开职位发布界面
     */
    public static void openPostPublisher(Activity activity,int date) {
        Intent intent = new Intent(activity, PostPublisherActivity.class);
        // The int parameter date is written under "jobId". This is the same key and type that
        // openBusinessJobDetail and openCustomerJobDetail use.
        intent.putExtra("jobId",date);
        launch(activity,intent);
    }

    /**
     * 打开举报
     *
     * @param activity
     */
    public static void openReport(Activity activity,int state,int typr,int jobid,int companyid,int resumeid,int problemid,int uid,int answerid) {
        Intent intent = new Intent(activity, ReportActivity.class);
        // All eight ints are always written, whatever kind of report is made. The receiver
        // therefore sees every key, and callers must pass some int even for ids that do not apply
        // to the report.
        intent.putExtra("state",state);
        // The parameter typr is stored under the key "type".
        intent.putExtra("type",typr);
        intent.putExtra("jobid", jobid);
        intent.putExtra("companyid",companyid);
        intent.putExtra("resumeid",resumeid);
        intent.putExtra("problemid",problemid);
        intent.putExtra("uid",uid);
        intent.putExtra("answerid",answerid);
        launch(activity, intent);
    }

    /**
     * 进入看我页面
     */
    public static void openSeeMe(Activity activity){
        Intent intent=new Intent(activity,SeeMeActivity.class);
        launch(activity,intent);
    }

    /**
     * 进入设置页面
     */
    public static void openSetting(Activity activity){
        Intent intent=new Intent(activity, SettingActivity.class);
        launch(activity,intent);
    }

    /**
     * 打开主程序分支选择界面
     *
     * @param activity
     */
    public static void openSignChoiceType(Activity activity) {
        Intent intent = new Intent(activity, SignChoiceTypeActivity.class);
        // This calls startActivity directly instead of going through launch, so behaviour later
        // added to launch will not reach this screen.
        activity.startActivity(intent);
    }

    /**
     * 打开登录界面
     *
     * @param activity
     */
    public static void openSignIn(Activity activity) {
        Intent intent = new Intent(activity, SignInActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 打开SignUp界面
     *
     * @param context
     */
    public static void openSignUp(Context context, String id, int signType) {
        // This opener takes any Context rather than an Activity. It starts the screen directly and
        // sets no flags on the intent.
        Intent intent = new Intent(context, SignUpActivity.class);
        // "id" is a String here, but openBankCardList writes "id" as an int. Each receiver must
        // use the getter that matches the type, because a Bundle returns null or the default value
        // on a type mismatch.
        intent.putExtra("id", id);
        intent.putExtra("signtype", signType);
        context.startActivity(intent);
    }

    /**
     * 打开提现界面
     *
     * @param activity
     */
    public static void openWithDraw(Activity activity) {
        Intent intent = new Intent(activity, WithDrawActivity.class);
        launch(activity, intent);
    }

    /**
     * 进入职业历程界面
     *
     * @param activity
     */
    public static void openWorkHistoryList(Activity activity) {
        Intent intent = new Intent(activity, WorkHistoryListActivity.class);
        launch(activity, intent);
    }

    /**
     * Most openers funnel through this method. It only forwards to Activity.startActivity, with no
     * flags, options or request code. A flag or transition added here changes every screen routed
     * through it, but not the methods that call startActivity themselves.
     */
    private static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    /**
     * 编辑姓名页面
     *
     * @param activity
     */
    public static void openBEditPersonalName(Activity activity) {
        Intent intent = new Intent(activity, BEditPersonalNameActivity.class);
        launch(activity, intent);
    }

    public static void openBEditPhone(Activity activity) {
        Intent intent = new Intent(activity, BEditPhoneActivity.class);
        launch(activity, intent);
    }

    /**
     * 企业：打开职位详情页面
     *
     * @param activity
     */
    public static void openBusinessJobDetail(Activity activity, int jobId) {
        Intent intent = new Intent(activity, BJobDetailActivity.class);
        // The int jobId goes under "jobId", the same shape as openCustomerJobDetail but aimed at
        // the business-side detail class.
        intent.putExtra("jobId", jobId);
        launch(activity, intent);
    }

    /**
     * 企业：打开个人信息界面
     *
     * @param activity
     */
    public static void openBusinessPersonalInformation(Activity activity) {
        Intent intent = new Intent(activity, BPersonalInformationActivity.class);
        launch(activity, intent);
    }

    /**
     * 打开绑定银行卡界面
     */
    public static void openBandBankCard(Activity activity, String userName, String idCardNo) {
        Intent intent = new Intent(activity, BandBankCardActivity.class);
        // "username" and "idcard" are the same String keys that openBankCardList writes, so both
        // screens read these values under identical keys.
        intent.putExtra("username", userName);
        intent.putExtra("idcard", idCardNo);
        launch(activity, intent);
    }

    /**
     * 打开银行卡列表界面
     */
    public static void openBankCardList(Activity activity, int id, String userName, String idCardNo) {
        Intent intent = new Intent(activity, BankCardListActivity.class);
        // In this opener "id" is an int.
        intent.putExtra("id", id);
        intent.putExtra("username", userName);
        intent.putExtra("idcard", idCardNo);
        launch(activity, intent);
    }

    /**
     * 企业：打开主界面，不带切换动画
     *
     * @param activity
     */
    public static void openBusinessMain(Activity activity) {
        Intent i = new Intent(activity, BusinessMainActivity.class);
        // setFlags replaces whatever flags the intent had, so FLAG_ACTIVITY_NO_ANIMATION is the
        // only flag here. The screen appears without a transition, and no task or back-stack flags
        // are set.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(i);
    }

    /**
     * 打开最后注册个人信息
     * @param activity
     */
    public static void openPersonInfo(Activity activity) {
        Intent i = new Intent(activity, PersonInfoActivity.class);
        // This uses the same no-animation start as openBusinessMain, bypassing launch.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(i);
    }

    /**
     * 打开求职意向界面
     * @param activity
     */
    public static void openCareerObjective(Activity activity) {
        Intent i = new Intent(activity, CareerObjectiveActivity.class);
        launch(activity, i);
    }

    /**
     * 打开企业图片界面
     * @param activity
     */
    public static void openCompanyImage(Activity activity) {
        Intent i = new Intent(activity, CompanyImageActivity.class);
        launch(activity, i);
    }

    /**
     * 打开企业信息界面
     * @param activity
     */
    public static void openCompanyInfoRegister(Activity activity) {
        Intent i = new Intent(activity, CompanyInfoRegisterActivity.class);
        launch(activity, i);
    }

    /**
     * 打开企业福利设置界面
     * @param activity
     */
    public static void openCompanyWelfare(Activity activity) {
        Intent i = new Intent(activity, CompanyWelfareActivity.class);
        launch(activity, i);
    }

    /**
     * 打开求职者MainActivity
     * @param activity
     */
    public static void openCustomerMain(Activity activity) {
        Intent intent = new Intent(activity, CustomerMainActivity.class);
        // The screen is started directly with no flags, and the calling activity is not finished
        // here.
        activity.startActivity(intent);
    }

    /**
     * 求职者注册填写信息页面
     */
    public static void openCustomerRegisterInfo(Activity activity) {
        Intent intent = new Intent(activity, CustomerRegisterInfoActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 进入投递记录页面
     */
    public static void openDeliveryRecord(Activity activity){
        Intent intent=new Intent(activity, DeliveryRecordActivity.class);
        launch(activity,intent);
    }

    /**
     * 打开单个企业编辑页面
     */
    public static void openEditCompanyInfo(Activity activity, ArrayList<String> mSelect) {
        Intent intent = new Intent(activity, EditCompahyInfoActivity.class);
        // The String list goes through putStringArrayListExtra under "images", so the receiver
        // reads it back with getStringArrayListExtra.
        intent.putStringArrayListExtra("images", mSelect);
        launch(activity, intent);
    }

    /**
     * 编辑企业地址
     *
     * @param activity
     */
    public static void openEditCompanyAddress(Activity activity) {
        Intent intent = new Intent(activity, EditCompanyAddressActivity.class);
        launch(activity, intent);
    }

    /**
     * 编辑工作经历页面
     */
    public static void openEditWorkHistory(Activity activity,String type){
        Intent intent=new Intent(activity, EditWorkHistoryActivity.class);
        // "type" is a String in this opener, unlike the int "type" that openReport and
        // openInviteCode write.
        intent.putExtra("type",type);
        launch(activity,intent);
    }

    /**
     * 打开引导页面
     * @param activity
     */
    public static void openGuide(Activity activity) {
        Intent i = new Intent(activity, GuideActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(i);
    }

    public static void openInviteCode(Activity activity,int type) {
        Intent i = new Intent(activity, InviteCodeActivity.class);
        i.putExtra("type",type);
        // This uses the same no-animation start as openBusinessMain, and the int type is carried
        // alongside it.
        i.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(i);
    }

    /**
     * 打开职位详情页
     */
    public static void openCustomerJobDetail(Activity activity, int jobId) {
        Intent intent = new Intent(activity, JobDetailActivity.class);
        // The int jobId goes under "jobId", the same shape as openBusinessJobDetail but aimed at
        // the job seeker's detail class.
        intent.putExtra("jobId", jobId);
        launch(activity, intent);
    }

    /**
     * 打开求职意向页面
     * @param activity
     */
    public static void openJobIntention(Activity activity) {
        Intent i = new Intent(activity, JobIntentionActivity.class);
        launch(activity, i);
    }

    /**
     * 打开地图
     * @param activity
     * @param address
     * @param city
     */
    public static void openMyMapFragment(Activity activity, String address, String city) {
        Intent i = new Intent(activity, MyMapFragmentActivity.class);
        // Both address and city are written as Strings, and a null argument arrives as a null
        // extra.
        i.putExtra("address", address);
        i.putExtra("city", city);
        launch(activity, i);
    }

    /**
     * 进入编辑工作经历页面
     * @param activity
     * @param mId
     * @param isJump
     */
    public static void openModifyWorkHistory(Activity activity, String mId, String isJump) {
        Intent i = new Intent(activity, ModifyWorkHistoryActivity.class);
        // id and isJump are both Strings. Reading either one with getIntExtra or getBooleanExtra
        // would return the default instead of the passed value.
        i.putExtra("id", mId);
        i.putExtra("isJump", isJump);
        launch(activity,i);
    }

    /**
     * 我的邀请页面
     * @param activity
     */
    public static void openMyInvitation(Activity activity) {
        Intent intent = new Intent(activity, MyInvitationActivity.class);
        launch(activity,intent);
    }


    /**
     * 我的会面页面
     * @param activity
     */
    public static void openMyMeet(Activity activity) {
        Intent intent = new Intent(activity, MyMeetActivity.class);
        launch(activity,intent);
    }

}
