/*
 * Adds no members to BaseModel, so an instance carries only what BaseModel defines.
 */
package in.mc.recruit.main.business.userresumedetail;

import com.dj.basemodule.base.BaseModel;

public class DownLoadResumeModel extends BaseModel{
}
