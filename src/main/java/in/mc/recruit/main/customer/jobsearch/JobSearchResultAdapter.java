/*
 * Binds a mixed list of search results to a list view, choosing one of three row layouts per item
 * from the type code each JobSearchResultModel carries. The constructor registers the
 * type-to-layout mapping. The base adapter then calls convert with a recycled holder for each
 * visible row, and convert switches on that holder's view type to read the company data, the job
 * data or the count from the model. Because holders are reused, each condition in convert has an
 * else branch that resets the view. Taps on the job row's content and delivery areas are
 * registered as child clicks for the host to handle.
 */
package in.mc.recruit.main.customer.jobsearch;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dj.basemodule.view.HasRoundImageView;

import in.mc.recruit.R;

import java.util.List;

import unnamed.DensityUtil;
import com.bumptech.glide.Glide;
import unnamed.ImageLoader;
import unnamed.StringUtils;

public class JobSearchResultAdapter extends BaseMultiItemQuickAdapter<JobSearchResultModel,BaseViewHolder>{
    /**
     * Activity-side context used to build tag views and resolve colors; image loads use its
     * application context instead.
     */
    private Context context;
    private OnJobActionListener listener;

    /**
     * Each model's getItemType must return one of these three constants so the base adapter can
     * inflate a registered layout and convert can find a matching case.
     */
    public JobSearchResultAdapter(Context context, List<JobSearchResultModel> data) {
        super(data);
        this.context = context;
        addItemType(JobSearchResultModel.FIRST_TYPE, R.layout.item_jobsearch_view_first);
        addItemType(JobSearchResultModel.SECOND_TYPE, R.layout.item_search_view_second);
        addItemType(JobSearchResultModel.THIRD_TYPE, R.layout.item_jobsearch_view_three);
    }

    @Override
    public void convert(BaseViewHolder helper, JobSearchResultModel item) {

        // The view type was taken from the item's getItemType when the holder was created, so it
        // names the layout whose view ids this case may look up.
        switch (helper.getItemViewType()) {
            case JobSearchResultModel.FIRST_TYPE:
                // When a value is empty the TextView is cleared, so it never keeps whatever the
                // holder last showed.
                if(!StringUtils.isEmpty(item.getNmcComItem().getCompanyname())){
                    helper.setText(R.id.companyname,item.getNmcComItem().getCompanyname());
                }else{
                    helper.setText(R.id.companyname,"");
                }

                if(!StringUtils.isEmpty(item.getNmcComItem().getCompanyareaname())){
                    helper.setText(R.id.companyareaname,item.getNmcComItem().getCompanyareaname());
                }else{
                    helper.setText(R.id.companyareaname,"");
                }

                if(!StringUtils.isEmpty(item.getNmcComItem().getContent())){
                    helper.setText(R.id.content,item.getNmcComItem().getContent());
                }else{
                    helper.setText(R.id.content,"");
                }

                // The int is turned into a string because TextView.setText(int) would treat the
                // number as a string resource id rather than as text.
                helper.setText(R.id.totaljobs,String.valueOf(item.getNmcComItem().getTotaljobs()));

                // A present logo URL is loaded into the round image; otherwise a bundled default
                // is loaded, so a recycled holder never keeps another company's logo. Both loads
                // use the application context, tying the request to the application rather than to
                // the screen.
                if(!StringUtils.isEmpty(item.getNmcComItem().getCompanylogo())){
                    ImageLoader.loadWhiteImage(context.getApplicationContext(),item.getNmcComItem().getCompanylogo(),(HasRoundImageView)helper.getView(R.id.headImage));
                }else{
                    Glide.with(context.getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into((HasRoundImageView)helper.getView(R.id.headImage));
                }
                break;
            case JobSearchResultModel.SECOND_TYPE:
                LinearLayout tagLayout = helper.getView(R.id.tagLayout);
                TextView Delivery = helper.getView(R.id.Delivery);
                ImageView DeliveryImage = helper.getView(R.id.DeliveryImage);
                ImageView ivHotjob = helper.getView(R.id.ivHotjob);
                LinearLayout deliveryLayout = helper.getView(R.id.DeliveryLayout);

                // Tags are rebuilt from scratch each bind; without clearing, a recycled row would
                // append the new tags after those of the item it last showed.
                tagLayout.removeAllViews();
                // A null or empty welfare list leaves the tag row empty.
                if(item.getNmcJobsItem().getWelfares()!=null&&item.getNmcJobsItem().getWelfares().size()>0){
                    for (int i=0;i<item.getNmcJobsItem().getWelfares().size();i++){
                        TextView tv = new TextView(context);
                        tv.setGravity(Gravity.CENTER);
                        tv.setText(item.getNmcJobsItem().getWelfares().get(i).getValue());
                        tv.setTextSize(12);
                        tv.setBackgroundResource(R.drawable.job_requirement_shape);
                        tv.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor3));
                        // Padding of 4 dp is converted to pixels for the screen density, so the
                        // tags keep the same physical size on every screen.
                        tv.setPadding(DensityUtil.dp2px(context,4.0),DensityUtil.dp2px(context,4.0),DensityUtil.dp2px(context,4.0),DensityUtil.dp2px(context,4.0));

                        // Only tags after the first get a 5 dp left margin, giving gaps between
                        // tags but none before the first; the first keeps the default params that
                        // addView supplies.
                        if(i!=0){
                            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            lp.setMargins(DensityUtil.dp2px(context,5.0), 0, 0, 0);
                            tv.setLayoutParams(lp);
                        }
                        tagLayout.addView(tv);
                    }
                }
                //设置公司名称
                helper.setText(R.id.simpleName,item.getNmcJobsItem().getCompanyname())
                        .setText(R.id.companyName,item.getNmcJobsItem().getContent())
                        .setText(R.id.city,item.getNmcJobsItem().getAreastr());

                if(!StringUtils.isEmpty(item.getNmcJobsItem().getCompanylogo())){
                    // A resize query asking for a 120 by 120 fill is appended, so the logo is
                    // requested as a small thumbnail rather than at full size.
                    ImageLoader.loadWhiteImage(context.getApplicationContext(),item.getNmcJobsItem().getCompanylogo()+"?x-oss-process=image/resize,m_fill,h_120,w_120",(HasRoundImageView)helper.getView(R.id.companyLogo));
                }else{
                    Glide.with(context.getApplicationContext()).load(R.mipmap.icon_normal_companyimage).into((HasRoundImageView)helper.getView(R.id.companyLogo));
                }

                TextView workName = helper.getView(R.id.workName);
                TextView salaryType = helper.getView(R.id.salaryType);
                if(!StringUtils.isEmpty(item.getNmcJobsItem().getTitile())){
                    // Titles longer than 10 characters are cut to their first 10 plus "...": a
                    // 14-character title shows as 13 characters, while a title of exactly 10 is
                    // shown unchanged.
                    if(item.getNmcJobsItem().getTitile().length()>10){
                        workName.setText(item.getNmcJobsItem().getTitile().substring(0,10)+"...");
                    }else{
                        workName.setText(item.getNmcJobsItem().getTitile());
                    }
                }else{
                    workName.setText("");
                }

                if(!StringUtils.isEmpty(item.getNmcJobsItem().getSalaryinfo())){
                    salaryType.setText(item.getNmcJobsItem().getSalaryinfo());
                }else{
                    salaryType.setText("");
                }

                // A view value of 1 gives the normal title color and the red salary; any other
                // value grays both.
                if(item.getNmcJobsItem().getView()==1){
                    workName.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor));
                    salaryType.setTextColor(ContextCompat.getColor(context,R.color.mainRed));

                }else{
                    workName.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor3));
                    salaryType.setTextColor(ContextCompat.getColor(context,R.color.mainTextColor3));
                }

                TextView jobTopTag = helper.getView(R.id.jobTop_tag);
                // The top tag is shown only when top equals 1 and is hidden for any other value.
                if(item.getNmcJobsItem().getTop()==1){
                    jobTopTag.setVisibility(View.VISIBLE);
                }else{
                    jobTopTag.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(item.getNmcJobsItem().getRefreshdateStr())){
                    helper.setText(R.id.system,item.getNmcJobsItem().getRefreshdateStr());
                }else{
                    helper.setText(R.id.system,"");
                }

                // Status 1 shows the first label with red styling and an enabled layout; any other
                // value shows the second label with gray styling and a disabled layout, which no
                // longer reacts to taps. The enabled branch clears the label's own background
                // because the other branch gives it a gray drawable that a recycled holder would
                // otherwise keep.
                if(item.getNmcJobsItem().getStatus()==1){
                    Delivery.setText("报名");
                    Delivery.setBackgroundResource(0);
                    deliveryLayout.setEnabled(true);

                    DeliveryImage.setImageResource(R.mipmap.icon_zhifeiji_red);
                    deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_red);
                    Delivery.setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                }else{
                    deliveryLayout.setBackgroundResource(R.drawable.stand_15dp_gary);
                    DeliveryImage.setImageResource(R.mipmap.icon_zhifeiji_gray);
                    Delivery.setText("已报名");
                    Delivery.setBackgroundResource(R.drawable.stand_4dp_gray);
                    deliveryLayout.setEnabled(false);
                    Delivery.setTextColor(ContextCompat.getColor(context,R.color.mainLightColor));
                }

                // Registers both areas as child-click targets; the base adapter passes such taps,
                // with the tapped view's id, to its item-child-click listener.
                helper.addOnClickListener(R.id.contentLayout);
                helper.addOnClickListener(R.id.DeliveryLayout);

                TextView jobTag = helper.getView(R.id.jobType_tag);

                // The type tag is hidden rather than left blank when the type string is empty, so
                // it takes no space in the row.
                if(!StringUtils.isEmpty(item.getNmcJobsItem().getTypestr())){
                    jobTag.setVisibility(View.VISIBLE);
                    jobTag.setText(item.getNmcJobsItem().getTypestr());
                }else{
                    jobTag.setVisibility(View.GONE);
                }

                // The hot-job marker is shown only when hottrick equals 1.
                if(item.getNmcJobsItem().getHottrick()==1){
                    ivHotjob.setVisibility(View.VISIBLE);
                }else{
                    ivHotjob.setVisibility(View.GONE);
                }
                break;
            case JobSearchResultModel.THIRD_TYPE:
                // The count is joined with a fixed suffix before String.valueOf, so a count of 12
                // shows as "12" followed by that suffix.
                helper.setText(R.id.companycount, String.valueOf(item.getCount()+"条"));
                break;
        }
    }

    public void setListener(OnJobActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks that each receive the adapter position of the row acted on.
     */
    public interface OnJobActionListener {
        void onFirstAction(int position);

        void onSecondAction(int position);
    }
}
