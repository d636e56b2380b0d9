/*
 * Holds four option lists for job filtering: work experience, job type, welfare and degree. Each
 * entry has the same shape: a name to show, a code, and an isCheck flag. Each list has a matching
 * adapter in this package that draws an entry as checked when isCheck is 1. The nested entry types
 * are non-static inner classes, so Java code that builds one needs an enclosing JobFilterModel
 * instance.
 */
package in.mc.recruit.main.customer.index.filter;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class JobFilterModel extends BaseModel {

    /**
     * Each list stays null until its setter runs; a caller that reads it before then gets null.
     */
    private List<Expinfo> expinfo;
    /**
     * Entries of the type that JobTypeAdapter takes as its rows.
     */
    private List<BonusFilter> jobtype;
    private List<WelfareInfo> welfareinfo;
    private List<DeGreeInfo> degreeinfo;

    public List<Expinfo> getExpinfo() {
        return expinfo;
    }

    public void setExpinfo(List<Expinfo> expinfo) {
        this.expinfo = expinfo;
    }

    public List<BonusFilter> getJobtype() {
        return jobtype;
    }

    public void setJobtype(List<BonusFilter> jobtype) {
        this.jobtype = jobtype;
    }

    public List<WelfareInfo> getWelfareinfo() {
        return welfareinfo;
    }

    public void setWelfareinfo(List<WelfareInfo> welfareinfo) {
        this.welfareinfo = welfareinfo;
    }

    public List<DeGreeInfo> getDegreeinfo() {
        return degreeinfo;
    }

    public void setDegreeinfo(List<DeGreeInfo> degreeinfo) {
        this.degreeinfo = degreeinfo;
    }

    /**
     * Work experience entry, the row type of JobWokeExpAdapter.
     */
    public class Expinfo extends BaseModel{
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * A value of 1 marks the entry as checked for the adapters; any other value reads as
         * unchecked.
         */
        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        private String code;
        private int isCheck;


    }
    /**
     * Job type entry, the row type of JobTypeAdapter.
     */
    public class BonusFilter extends BaseModel{
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        /**
         * Same rule as the other entries: 1 means checked, and anything else means unchecked.
         */
        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        private String code;
        private int isCheck;


    }
    /**
     * Welfare entry, the row type of JobWelfareAdapter.
     */
    public class WelfareInfo extends BaseModel{
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        private String code;
        private int isCheck;


    }
    /**
     * Degree entry, the row type of JobDegreeAdapter.
     */
    public class DeGreeInfo extends BaseModel{

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getIsCheck() {
            return isCheck;
        }

        public void setIsCheck(int isCheck) {
            this.isCheck = isCheck;
        }

        private String code;
        private int isCheck;


    }
}
