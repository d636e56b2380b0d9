/*
 * Wraps one row of the search result list as a type code plus one payload picked by constructor: a
 * job, a company or a count. Only the field matching the chosen constructor is set, while the
 * others stay null or zero. getItemType feeds the multi-type adapter, which selects both the
 * layout and the convert case from it.
 */
package in.mc.recruit.main.customer.jobsearch;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dj.basemodule.base.BaseModel;

public class JobSearchResultModel  extends BaseModel implements MultiItemEntity{
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int THIRD_TYPE = 3;

    private JobSearchResult.NmcComItem nmcComItem;
    private int count;
    private int itemType;
    private JobSearchResult.NmcJobsItem nmcJobsItem;

    public int getCount() {
        return count;
    }


    public void setCount(int count) {
        this.count = count;
    }


    public JobSearchResult.NmcComItem getNmcComItem() {
        return nmcComItem;
    }

    public void setNmcComItem(JobSearchResult.NmcComItem nmcComItem) {
        this.nmcComItem = nmcComItem;
    }

    /**
     * Nothing here checks that itemtype matches the payload, so callers must pair SECOND_TYPE with
     * a job item, FIRST_TYPE with a company item and THIRD_TYPE with a count.
     */
    public JobSearchResultModel(int itemtype,JobSearchResult.NmcJobsItem nmcJobsItem){
        this.nmcJobsItem = nmcJobsItem;
        this.itemType = itemtype;
    }

    public JobSearchResultModel(int itemtype,JobSearchResult.NmcComItem nmcComItem){
        this.nmcComItem = nmcComItem;
        this.itemType = itemtype;
    }

    public JobSearchResultModel(int itemtype,int count){
        this.count = count;
        this.itemType = itemtype;
    }

    public JobSearchResult.NmcJobsItem getNmcJobsItem() {
        return nmcJobsItem;
    }

    public void setNmcJobsItem(JobSearchResult.NmcJobsItem nmcJobsItem) {
        this.nmcJobsItem = nmcJobsItem;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
