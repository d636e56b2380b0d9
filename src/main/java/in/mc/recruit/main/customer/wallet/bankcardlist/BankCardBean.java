/*
 * Empty model type extending BaseModel that declares no fields of its own.
 */
package in.mc.recruit.main.customer.wallet.bankcardlist;

import com.dj.basemodule.base.BaseModel;

public class BankCardBean extends BaseModel {
}
