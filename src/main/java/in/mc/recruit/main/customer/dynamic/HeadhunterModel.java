/*
 * Holds the headhunter screen's response: a top title, a list of display rows and a list of
 * purchasable services. HeadhunterActivity shows the title and all rows, and takes the code, price
 * and original price only from the first service entry. Both nested types are non-static inner
 * classes, so creating one in code needs an enclosing HeadhunterModel instance.
 */
package in.mc.recruit.main.customer.dynamic;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class HeadhunterModel extends BaseModel {
    private String toptitle;
    /**
     * May be null or empty; the activity checks both before appending rows.
     */
    private List<HeadhunterItem> headhunterlist;
    /**
     * May be null or empty; the activity checks both before reading index 0.
     */
    private List<NmcMcServiceItem>  mcservicelist;

    public String getToptitle() {
        return toptitle;
    }

    public List<NmcMcServiceItem> getMcservicelist() {
        return mcservicelist;
    }

    public List<HeadhunterItem> getHeadhunterlist() {
        return headhunterlist;
    }

    public void setHeadhunterlist(List<HeadhunterItem> headhunterlist) {
        this.headhunterlist = headhunterlist;
    }

    public void setMcservicelist(List<NmcMcServiceItem> mcservicelist) {
        this.mcservicelist = mcservicelist;
    }

    public void setToptitle(String toptitle) {
        this.toptitle = toptitle;
    }

    public class HeadhunterItem extends BaseModel{
        private String logo;
        private String title;
        private String content;

        public String getContent() {
            return content;
        }

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * One purchasable service; its code is what buySetmeal receives, and the activity shows the
     * two prices as text with a per-year suffix.
     */
    public class NmcMcServiceItem extends BaseModel {
        private String code;
        private String name;
        /**
         * Prices are kept as strings and shown without parsing, so any formatting the server sends
         * appears as it is.
         */
        private String originalprice;
        private String price;
        private String  resumepoint;
        private int seviceid;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getOriginalprice() {
            return originalprice;
        }

        public String getPrice() {
            return price;
        }

        public int getSeviceid() {
            return seviceid;
        }
        public String getResumepoint() {
            return resumepoint;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalprice(String originalprice) {
            this.originalprice = originalprice;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setResumepoint(String resumepoint) {
            this.resumepoint = resumepoint;
        }

        public void setSeviceid(int seviceid) {
            this.seviceid = seviceid;
        }
    }
}
