/*
 * Holds one sign-up record as SignUpActivity displays it: job title, company, salary text,
 * interview place, time and phone, a comma-separated tag string and a list of status-history
 * entries. The activity draws one progress row per log entry in list order, so list order is
 * on-screen order. Every field is filled through a plain setter with no validation, so any String
 * may be null.
 */
package in.mc.recruit.main.customer.deliveryrecord;

import com.dj.basemodule.base.BaseModel;

import java.util.List;

public class HasSignUpBean extends BaseModel {

	/**
	 * Sent as the "jobId" extra when the info area of SignUpActivity is tapped.
	 */
	private long  eventjobid;
	private String title;

	private String companyname;
	private String logo;
	private String content;
	private String salarystr;
	private String location;
	private String meetingTime;
	private String mobile;
	/**
	 * Public and also reachable through its getter; null or empty means no progress rows are
	 * drawn.
	 */
	public List<YSStatushist> logs;
	/**
	 * Commas separate tags, so "A,B" gives two tags; a value with no comma becomes a single tag.
	 */
	private String tags;
	private boolean cancel;

	public String getCompanyname() {
		return companyname;
	}

	public void setCompanyname(String companyname) {
		this.companyname = companyname;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getSalarystr() {
		return salarystr;
	}

	public void setSalarystr(String salarystr) {
		this.salarystr = salarystr;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getMeetingTime() {
		return meetingTime;
	}

	public void setMeetingTime(String meetingTime) {
		this.meetingTime = meetingTime;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public List<YSStatushist> getLogs() {
		return logs;
	}

	public void setLogs(List<YSStatushist> logs) {
		this.logs = logs;
	}

	public long getEventjobid() {
		return eventjobid;
	}

	public void setEventjobid(long eventjobid) {
		this.eventjobid = eventjobid;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public boolean isCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}


	/**
	 * One progress step. The activity splits statustime at the first "日" into a date part and a
	 * time part, and draws statusstr in red when it equals either cancel label.
	 */
	public static class YSStatushist extends BaseModel{

		private String statusstr;
		private String statustime;
		private String blurwho;

		public String getBlurwho() {
			return blurwho;
		}

		public void setBlurwho(String blurwho) {
			this.blurwho = blurwho;
		}

		public String getStatusstr() {
			return statusstr;
		}

		public void setStatusstr(String statusstr) {
			this.statusstr = statusstr;
		}

		public String getStatustime() {
			return statustime;
		}

		public void setStatustime(String statustime) {
			this.statustime = statustime;
		}
	}
}
