/*
 * Binds a list of LotteryActivityModel entries into RecyclerView rows. Each row shows a name,
 * totals, counts and four detail slots, plus either a live countdown or a date range, depending on
 * the model's status. onCreateViewHolder inflates one row layout, and RedEnvelopeViewHolder looks
 * up its views once. onBindViewHolder fills every field, picks card height, colours and
 * backgrounds by status, and starts an Android CountDownTimer whose ticks turn the remaining
 * milliseconds into text through formatDays, formatHours, formatMinutes and formatSeconds. Timers
 * are kept on their holder and in a shared SparseArray, so a rebind cancels the holder's old timer
 * and cancelAllTimers can stop them all; clicks go to an ItemClickListener set through
 * setListener.
 */
package unnamed;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import in.mc.recruit.R;
import in.mc.recruit.main.customer.wallet.LotteryActivityModel;

import java.util.List;

/**
 * Rows are recycled, so any view a bind leaves untouched keeps the text, colour, background or
 * visibility from the row the holder showed before. For that reason each status branch in
 * onBindViewHolder resets the card's layout params, the visibility of the memo, date and countdown
 * areas, and the button styling itself, instead of relying on defaults from the layout.
 */
public class LotteryRedEnvelopeAdapter extends RecyclerView.Adapter<LotteryRedEnvelopeAdapter.RedEnvelopeViewHolder> {

    /**
     * Seconds in a day, 24 × 3600. The four format methods first take whole days off the second
     * count using this value, then whole hours using SECOND_OF_HOUR.
     */
    private static final int SECOND_OF_DAY = 86400;
    /**
     * Seconds in an hour, 60 × 60. The hours it yields are always counted after days have been
     * removed, so they stay below 24.
     */
    private static final int SECOND_OF_HOUR = 3600;

    /**
     * Backing list, read by position in onBindViewHolder and counted in getItemCount. The
     * constructor stores the caller's reference, so rows change when the caller edits that list
     * and notifies the adapter.
     */
    private List<LotteryActivityModel> models;
    /**
     * Used on every bind to resolve colour resources and to convert the card's dp sizes, so it
     * must stay valid for as long as the adapter binds rows.
     */
    private Context context;
    /**
     * Every started timer, keyed by the hashCode of the owning holder's seconds, minutes and hours
     * TextViews, so one timer sits under three keys. Binding the same holder again uses the same
     * TextView objects and therefore overwrites those keys with the new timer. Only
     * cancelAllTimers reads this array.
     */
    private SparseArray<CountDownTimer> countdownTimers;
    /**
     * Receives button and card clicks. It stays null until setListener is called, and clicks that
     * arrive while it is null are ignored by the handlers.
     */
    private ItemClickListener listener;

    /**
     * Keeps the context and the list as given and starts with an empty timer array. A null list is
     * tolerated because getItemCount then reports zero, so no bind runs.
     */
    public LotteryRedEnvelopeAdapter(Context context, List<LotteryActivityModel> models) {
        this.context = context;
        this.models = models;
        countdownTimers = new SparseArray<>();
    }

    /**
     * Cancels every timer stored in countdownTimers without removing any entry. A timer stored
     * under three keys is cancelled up to three times, and the array still holds the cancelled
     * timers afterwards. The owner of the adapter should call this when the list is torn down,
     * since running timers keep writing into their holders' views otherwise.
     */
    public void cancelAllTimers() {
        if(countdownTimers == null)return;
        // The size is read once. This is sound because the loop only reads the array and never
        // adds or removes entries.
        int length = countdownTimers.size();
        for(int i=0;i<length;i++){
            int iD = countdownTimers.keyAt(i);
            CountDownTimer timer =countdownTimers.get(iD);
            // Entries come from CountDownTimer.start, which returns the timer itself, so they are
            // not null. The check only keeps a stray null from stopping the loop.
            if(timer!=null)
                timer.cancel();
        }
    }

    /**
     * Returns the whole days in a millisecond count, without padding, for the day field of a
     * countdown. The input is floored to seconds and split into days, hours and minutes, but only
     * the day count reaches the result. Example: 90,061,000 ms is 90,061 s, which is 1 day plus
     * 3,661 s, so the result is "1". Anything under 86,400,000 ms gives "0", and so does any
     * negative input.
     */
    public String formatDays(long l) {
        // Integer division floors, so 999 ms counts as 0 seconds. A negative count stays negative,
        // none of the branches below run, and every unit stays at its initial 0.
        int time = (int) (l / 1000);
        int day = 0, h = 0, minute = 0;
        // Each unit is taken only when at least one whole unit remains. The lower units are then
        // computed from what the higher ones leave behind.
        if (SECOND_OF_DAY <= time) {
            day = time / SECOND_OF_DAY;
            time -= day * SECOND_OF_DAY;
        }
        if (SECOND_OF_HOUR <= time) {
            h = time / SECOND_OF_HOUR;
            time -= h * SECOND_OF_HOUR;
        }
        if (60 <= time) {
            minute = time / 60;
            time -= minute * 60;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(day);
        return builder.toString();
    }

    /**
     * Returns the hours left after whole days are removed, zero-padded to two digits, so the range
     * is "00" to "23". Example: 90,061,000 ms leaves 3,661 s after one day, which is 1 hour,
     * giving "01". 172,800,000 ms is exactly two days and gives "00".
     */
    public String formatHours(long l) {
        int time = (int) (l / 1000);
        int day = 0, h = 0, minute = 0;
        if (SECOND_OF_DAY <= time) {
            day = time / SECOND_OF_DAY;
            time -= day * SECOND_OF_DAY;
        }
        // Days were subtracted first, so h can never reach 24 here, and the value stays below
        // SECOND_OF_DAY / SECOND_OF_HOUR.
        if (SECOND_OF_HOUR <= time) {
            h = time / SECOND_OF_HOUR;
            time -= h * SECOND_OF_HOUR;
        }
        if (60 <= time) {
            minute = time / 60;
            time -= minute * 60;
        }
        StringBuilder builder1 = new StringBuilder();
        // Single digits get a leading zero, so 7 becomes "07"; values from 10 upward are appended
        // as they are.
        if (h < 10) {
            builder1.append("0");
            builder1.append(h);
        } else {
            builder1.append(h);
        }
        return builder1.toString();
    }

    /**
     * Returns the minutes left after days and hours are removed, padded to two digits, so the
     * range is "00" to "59". Example: 90,061,000 ms leaves 61 s after one day and one hour, which
     * is one minute, giving "01". Negative input leaves minute at 0 and gives "00".
     */
    public String formatMinutes(long l) {
        int time = (int) (l / 1000);
        int day = 0, h = 0, minute = 0;
        if (SECOND_OF_DAY <= time) {
            day = time / SECOND_OF_DAY;
            time -= day * SECOND_OF_DAY;
        }
        if (SECOND_OF_HOUR <= time) {
            h = time / SECOND_OF_HOUR;
            time -= h * SECOND_OF_HOUR;
        }
        if (60 <= time) {
            minute = time / 60;
            time -= minute * 60;
        }
        StringBuilder builder2 = new StringBuilder();

        // Padding keeps the minute field two characters wide, the same width as the hour and
        // second fields.
        if (minute < 10) {
            builder2.append("0");
            builder2.append(minute);
        } else {
            builder2.append(minute);
        }
        return builder2.toString();
    }

    /**
     * Returns the seconds left after days, hours and minutes are removed, padded to two digits.
     * Example: 90,061,000 ms leaves 1 s, giving "01". 59,999 ms floors to 59 s, giving "59", and
     * 500 ms floors to 0 s, giving "00".
     */
    public String formatSeconds(long l) {
        int time = (int) (l / 1000);
        int day = 0, h = 0, minute = 0;
        if (SECOND_OF_DAY <= time) {
            day = time / SECOND_OF_DAY;
            time -= day * SECOND_OF_DAY;
        }
        if (SECOND_OF_HOUR <= time) {
            h = time / SECOND_OF_HOUR;
            time -= h * SECOND_OF_HOUR;
        }
        if (60 <= time) {
            minute = time / 60;
            time -= minute * 60;
        }
        // Only reachable with negative input, because each subtraction above leaves a non-negative
        // remainder. Without this clamp, -5 would be padded into "0-5"; with it, the result is
        // "00".
        if (time < 0) {
            time = 0;
        }
        StringBuilder builder3 = new StringBuilder();
        // The same padding rule as the hour and minute fields: 0 to 9 gain a leading "0" and 10 to
        // 59 are kept as they are.
        if (time < 10) {
            builder3.append("0");
            builder3.append(time);
        } else {
            builder3.append(time);
        }
        return builder3.toString();
    }


    /**
     * Fills one row for the model at position. The shared texts are set first, then the two click
     * handlers, then a branch on getStatus for the values 0 to 7. Statuses 0, 1, 2, 3 and 5 show a
     * countdown and start a timer; 4, 6 and 7 show the date range instead. A status outside 0 to 7
     * matches no branch, so the card size, colours and visibility keep whatever the holder's
     * previous row left.
     */
    @Override
    public void onBindViewHolder(final RedEnvelopeViewHolder holder, final int position) {
        // List.get throws when position is past the end, so the list must not shrink without the
        // adapter being notified.
        LotteryActivityModel activityModel = models.get(position);
        // A recycled holder may still own a running timer from its previous row. Cancelling it
        // first stops that timer from writing its countdown into this row. The field is not
        // cleared, so rows that start no timer keep a reference to the cancelled one.
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();

        //活动名称
        if (!StringUtils.isEmpty(activityModel.getActivityname())) {
            // The text is replaced only when the value is non-empty. An empty name therefore
            // leaves the previous row's name in a recycled holder. The total and the date range
            // below follow the same rule.
            holder.getActivityNameText(holder).setText(activityModel.getActivityname());
        }
        //平台总奖金
        if (!StringUtils.isEmpty(activityModel.getTotalmoney())) {
            // The unit suffix is appended after the raw string, so a total of "500" displays as
            // "500 元".
            holder.getTotalMoneyText(holder).setText(activityModel.getTotalmoney() + " 元");
        }
        //活动时间
        if (!StringUtils.isEmpty(activityModel.getStartdate()) && !StringUtils.isEmpty(activityModel.getEnddate()))
            holder.getEndTimeText(holder).setText(activityModel.getStartdate() + "至" + activityModel.getEnddate());

        //参与人数
        holder.getParticipateCountText(holder).setText(String.valueOf(activityModel.getParticipatecount() + " 人"));
        //剩余人数
        holder.getSurplusCountText(holder).setText(String.valueOf(activityModel.getSurpluscount() + " 人"));

        //明细
        if (activityModel.getDetails() !=null&&activityModel.getDetails().size()>=4){
            // The slots are filled only when at least four details exist. Indices 0 to 3 map to
            // slots 1 to 4, and any further details are not shown.
            holder.getMoney1Text(holder).setText(activityModel.getDetails().get(0).getMoney()+"元");
            holder.getActivityDetailName1Text(holder).setText(activityModel.getDetails().get(0).getActivitydetailname());
            holder.getCountStr1Text(holder).setText(activityModel.getDetails().get(0).getCountstr());
            holder.getMoney2Text(holder).setText(activityModel.getDetails().get(1).getMoney()+"元");
            holder.getActivityDetailName2Text(holder).setText(activityModel.getDetails().get(1).getActivitydetailname());
            holder.getCountStr2Text(holder).setText(activityModel.getDetails().get(1).getCountstr());
            holder.getMoney3Text(holder).setText(activityModel.getDetails().get(2).getMoney()+"元");
            holder.getActivityDetailName3Text(holder).setText(activityModel.getDetails().get(2).getActivitydetailname());
            holder.getCountStr3Text(holder).setText(activityModel.getDetails().get(2).getCountstr());
            holder.getMoney4Text(holder).setText(activityModel.getDetails().get(3).getMoney()+"元");
            holder.getActivityDetailName4Text(holder).setText(activityModel.getDetails().get(3).getActivitydetailname());
            holder.getCountStr4Text(holder).setText(activityModel.getDetails().get(3).getCountstr());
        } else {
            // With no detail list or fewer than four details, all twelve slot texts are blanked so
            // nothing from a recycled row remains. Their colours and backgrounds are still set by
            // the status branches below.
            holder.getMoney1Text(holder).setText("");
            holder.getActivityDetailName1Text(holder).setText("");
            holder.getCountStr1Text(holder).setText("");
            holder.getMoney2Text(holder).setText("");
            holder.getActivityDetailName2Text(holder).setText("");
            holder.getCountStr2Text(holder).setText("");
            holder.getMoney3Text(holder).setText("");
            holder.getActivityDetailName3Text(holder).setText("");
            holder.getCountStr3Text(holder).setText("");
            holder.getMoney4Text(holder).setText("");
            holder.getActivityDetailName4Text(holder).setText("");
            holder.getCountStr4Text(holder).setText("");
        }

        // position is captured when the row is bound, so a click passes the bind-time index. A row
        // that moves without being rebound reports its old index.
        holder.getStatusLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is reported to the GrowingIO agent before the listener runs. Both
                // handlers do this, so the click is tracked even when no listener is set.
                VdsAgent.onClick(this, v);
                // Clicks on statusLayout go to onButtonClick. They arrive in every status, because
                // each branch leaves the layout enabled.
                if (listener != null)
                    listener.onButtonClick(position);
            }
        });
        // A new handler replaces the one set for the holder's previous row. The whole card reports
        // onItemClick with the same captured position.
        holder.getRedBgLayout(holder).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (listener != null)
                    listener.onItemClick(position);
            }
        });

        // Status 0 uses a 231 dp card, white detail text on the closed slot backgrounds, and a
        // stand_2dp_gray button with mainTextColor3 text. The countdown target is getStarttime.
        if (activityModel.getStatus() == 0) {
            //倒计时至开始时间
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 231));
            // The margins are 12 dp on the left, top and right and 0 at the bottom. A fresh
            // LayoutParams replaces any taller height a status 7 bind left on this card.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getMemoLayout(holder).setVisibility(View.GONE);
            //明细
            holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            // The backgrounds are reset here because statuses 4, 6 and 7 swap them for opened or
            // unprize images, and a recycled holder would keep those images otherwise.
            holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_four);

            // The countdown row replaces the date text; statuses 4, 6 and 7 do the reverse.
            holder.getEndTimeText(holder).setVisibility(View.GONE);
            holder.getTimeLayout(holder).setVisibility(View.VISIBLE);
            // The label above the clock names the event the countdown runs toward, and it differs
            // per status.
            holder.getOpenStateText(holder).setText("距离活动开始还剩：");
            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());
            // An empty second button text hides that view. A non-empty one must set VISIBLE again,
            // because a recycled holder may have it hidden from an earlier row.
            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            // Every branch leaves the button area enabled, so its colour only signals the state
            // while clicks still reach onButtonClick.
            holder.getStatusLayout(holder).setEnabled(true);
            //显示倒计时
            long future = activityModel.getStarttime() - activityModel.getNowdate() + 1000;
            // A start up to 999 ms in the past still gives a positive future, which makes a short
            // timer that soon calls onFinish. Anything older falls through to the zeroed display.
            if (future > 0) {
                // Ticks arrive about every 1000 ms through a Handler on the thread that created
                // the timer, here the one running onBindViewHolder. That is why the callbacks can
                // write the TextViews directly.
                holder.countDownTimer = new CountDownTimer(future, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // All four fields are derived from the same millisUntilFinished, so they
                        // agree within one tick. The holder fields are read directly because the
                        // timer outlives this bind.
                        holder.secondText.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteText.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourText.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayText.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        // Every finishing timer, whatever the status, posts the same message on
                        // the default EventBus. The row itself is not changed here, so moving it
                        // to its next state depends on whoever subscribes.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }
                }.start();
                // Three keys map to this one timer; dayText is not used as a key. Rebinding the
                // same holder overwrites these entries, so cancelAllTimers only holds the latest
                // timer per holder.
                countdownTimers.put(holder.secondText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.minuteText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.hourText.hashCode(), holder.countDownTimer);
            } else {
                // A past target shows a zeroed clock. The two-digit fields read "00" and the day
                // field reads "0", matching the unpadded output of formatDays.
                holder.secondText.setText("00");
                holder.minuteText.setText("00");
                holder.hourText.setText("00");
                holder.dayText.setText("0");
            }

        } else if (activityModel.getStatus() == 1) {
            //倒计时至结束时间
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 231));
            // Status 1 keeps status 0's card size and detail styling but uses a stand_2dp_origin
            // button with mainTextColor2 text, and it counts down to getEndtime.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getMemoLayout(holder).setVisibility(View.GONE);
            //明细
            holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));

            holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_four);
            holder.getEndTimeText(holder).setVisibility(View.GONE);
            holder.getTimeLayout(holder).setVisibility(View.VISIBLE);
            // This label is shared by statuses 1, 2, 3 and 5, although status 1 and 2 count to
            // getEndtime while 3 and 5 count to getPrizedate.
            holder.getOpenStateText(holder).setText("距离红包开奖还剩：");
            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_origin);
            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());
            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor2));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor2));
            holder.getStatusLayout(holder).setEnabled(true);
            //显示倒计时
            long future = activityModel.getEndtime() - activityModel.getNowdate() + 1000;
            if (future > 0) {
                holder.countDownTimer = new CountDownTimer(future, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondText.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteText.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourText.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayText.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }

                }.start();
                // These entries replace any keys an earlier bind of this holder stored, whichever
                // status that bind had.
                countdownTimers.put(holder.secondText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.minuteText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.hourText.hashCode(), holder.countDownTimer);
            } else {
                holder.secondText.setText("00");
                holder.minuteText.setText("00");
                holder.hourText.setText("00");
                holder.dayText.setText("0");
            }
        } else if (activityModel.getStatus() == 2) {
            //倒计时至结束时间
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 231));
            // Status 2 has the same target, getEndtime, and the same label as status 1, but
            // returns to the stand_2dp_gray button with mainTextColor3 text.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getMemoLayout(holder).setVisibility(View.GONE);
            //明细
            holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));

            holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_four);
            holder.getEndTimeText(holder).setVisibility(View.GONE);
            holder.getTimeLayout(holder).setVisibility(View.VISIBLE);
            holder.getOpenStateText(holder).setText("距离红包开奖还剩：");
            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());
            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getStatusLayout(holder).setEnabled(true);
            //显示倒计时
            long future = activityModel.getEndtime() - activityModel.getNowdate() + 1000;
            if (future > 0) {
                holder.countDownTimer = new CountDownTimer(future, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondText.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteText.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourText.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayText.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }

                }.start();
                countdownTimers.put(holder.secondText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.minuteText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.hourText.hashCode(), holder.countDownTimer);
            } else {
                holder.secondText.setText("00");
                holder.minuteText.setText("00");
                holder.hourText.setText("00");
                holder.dayText.setText("0");
            }
        } else if (activityModel.getStatus() == 3) {
            //倒计时至开奖时间
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 231));
            // Status 3 uses status 2's styling but counts down to getPrizedate.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getMemoLayout(holder).setVisibility(View.GONE);

            //明细
            holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));

            holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_four);
            holder.getEndTimeText(holder).setVisibility(View.GONE);
            holder.getTimeLayout(holder).setVisibility(View.VISIBLE);
            holder.getOpenStateText(holder).setText("距离红包开奖还剩：");
            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());
            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getStatusLayout(holder).setEnabled(true);
            //显示倒计时
            long future = activityModel.getPrizedate() - activityModel.getNowdate() + 1000;
            if (future > 0) {
                holder.countDownTimer = new CountDownTimer(future, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondText.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteText.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourText.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayText.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }

                }.start();
                countdownTimers.put(holder.secondText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.minuteText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.hourText.hashCode(), holder.countDownTimer);
            } else {
                holder.secondText.setText("00");
                holder.minuteText.setText("00");
                holder.hourText.setText("00");
                holder.dayText.setText("0");
            }

        } else if (activityModel.getStatus() == 4) {
            /*显示活动时间，明细按各自状态着色*/
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 231));
            // Status 4 shows the date range instead of the countdown, a stand_2dp_red button with
            // white text, and colours each detail slot from that detail's own status.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getMemoLayout(holder).setVisibility(View.GONE);
            // endTimeText only has fresh text if both dates were non-empty above. Otherwise it
            // shows whatever the recycled holder held.
            holder.getEndTimeText(holder).setVisibility(View.VISIBLE);
            // Hiding timeLayout does not touch any timer. The holder's previous timer was already
            // cancelled at the top, and no new one starts in this branch.
            holder.getTimeLayout(holder).setVisibility(View.GONE);
            holder.getOpenStateText(holder).setText("活动时间：");
            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_red);
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));

            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());
            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }

            holder.getStatusLayout(holder).setEnabled(true);

            // Without four details this branch leaves the slot colours and backgrounds alone, so
            // they keep the previous bind's styling. The slot texts were already blanked above.
            if (activityModel.getDetails() !=null&&activityModel.getDetails().size()>=4){
                // A detail status of 0 dims the slot: mainTextColor3 money text, colod8d8 name and
                // count text, and the bg_red_unprize background. Any other value uses mainRed text
                // and the slot's own opened background.
                if (activityModel.getDetails().get(0).getStatus() == 0) {
                    holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_one_open);
                }
                if (activityModel.getDetails().get(1).getStatus() == 0) {
                    holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_two_open);
                }
                if (activityModel.getDetails().get(2).getStatus() == 0) {
                    holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_three_open);
                }
                // The fourth slot differs in its non-zero case: its text becomes luffy_white
                // rather than mainRed, on bg_hongbao_four_open.
                if (activityModel.getDetails().get(3).getStatus() == 0) {
                    holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
                    holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
                    holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
                    holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_four_open);
                }
            }
        } else if (activityModel.getStatus() == 5) {
            /*倒计时至开奖时间*/
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 231));
            // Status 5 shows the same countdown to getPrizedate and the same styling as status 3.
            // Here the timer is started before the detail colours are set, which changes nothing
            // visible because both happen within this call.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getMemoLayout(holder).setVisibility(View.GONE);
            holder.getEndTimeText(holder).setVisibility(View.GONE);
            holder.getTimeLayout(holder).setVisibility(View.VISIBLE);
            holder.getOpenStateText(holder).setText("距离红包开奖还剩：");
            //显示倒计时
            long future = activityModel.getPrizedate() - activityModel.getNowdate() + 1000;
            if (future > 0) {
                holder.countDownTimer = new CountDownTimer(future, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondText.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteText.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourText.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayText.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }

                }.start();
                countdownTimers.put(holder.secondText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.minuteText.hashCode(), holder.countDownTimer);
                countdownTimers.put(holder.hourText.hashCode(), holder.countDownTimer);
            } else {
                holder.secondText.setText("00");
                holder.minuteText.setText("00");
                holder.hourText.setText("00");
                // As in the other countdown branches, the day field gets a single "0" while the
                // others get "00".
                holder.dayText.setText("0");
            }
            //明细
            holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));

            holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
            holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_four);

            // The button styling comes after the timer in this branch but ends in the same state
            // as in status 3.
            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());
            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }
            holder.getStatusLayout(holder).setEnabled(true);
        } else if (activityModel.getStatus() == 6) {
            /*显示活动时间，明细全部显示为未开奖*/
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 231));
            // Status 6 shows the date range and forces all four slots to the dimmed unprize look,
            // whatever the details' own statuses say, with a grey button.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getOpenStateText(holder).setText("活动时间：");
            holder.getEndTimeText(holder).setVisibility(View.VISIBLE);
            holder.getTimeLayout(holder).setVisibility(View.GONE);
            holder.getMemoLayout(holder).setVisibility(View.GONE);

            //明细
            holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));

            holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
            holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));

            // No detail status is read here, unlike statuses 4 and 7. Even a list with fewer than
            // four details therefore gets a full, consistent set of slot backgrounds.
            holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
            holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
            holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
            holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);

            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());
            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }
            holder.getStatusLayout(holder).setEnabled(true);
        } else if (activityModel.getStatus() == 7) {
            /*显示备注和活动时间，明细按各自状态着色*/
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtil.dp2px(context, 271));
            // Status 7 is the only branch that shows the memo. The card grows from 231 dp to 271
            // dp, 40 dp taller, to fit it, and every other branch sets 231 dp again, so a recycled
            // holder shrinks back.
            lp.setMargins(DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), DensityUtil.dp2px(context, 12), 0);
            holder.getRedBgLayout(holder).setLayoutParams(lp);
            holder.getMemoLayout(holder).setVisibility(View.VISIBLE);
            // The memo is set without an emptiness check, unlike the name and the total, so every
            // status 7 bind overwrites the previous memo text.
            holder.getMemoText(holder).setText(activityModel.getMemo());
            holder.getEndTimeText(holder).setVisibility(View.VISIBLE);
            holder.getTimeLayout(holder).setVisibility(View.GONE);
            holder.getOpenStateText(holder).setText("活动时间：");
            holder.getStatusLayout(holder).setBackgroundResource(R.drawable.stand_2dp_red);
            holder.getBtnContent1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBtnContent2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBtnContent1Text(holder).setText(activityModel.getBtncontent1());

            if (StringUtils.isEmpty(activityModel.getBtncontent2()))
                holder.getBtnContent2Text(holder).setVisibility(View.GONE);
            else {
                holder.getBtnContent2Text(holder).setVisibility(View.VISIBLE);
                holder.getBtnContent2Text(holder).setText(activityModel.getBtncontent2());
            }
            holder.getStatusLayout(holder).setEnabled(true);

            // Slots are coloured by the same per-detail rule as status 4, including the white text
            // on an opened fourth slot.
            if (activityModel.getDetails() !=null&&activityModel.getDetails().size()>=4){
                if (activityModel.getDetails().get(0).getStatus() == 0) {
                    holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getActivityDetailName1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getCountStr1Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getBg1Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_one_open);
                }
                if (activityModel.getDetails().get(1).getStatus() == 0) {
                    holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getActivityDetailName2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getCountStr2Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getBg2Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_two_open);
                }
                if (activityModel.getDetails().get(2).getStatus() == 0) {
                    holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getActivityDetailName3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getCountStr3Text(holder).setTextColor(ContextCompat.getColor(context,R.color.mainRed));
                    holder.getBg3Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_three_open);
                }
                if (activityModel.getDetails().get(3).getStatus() == 0) {
                    holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.colod8d8));
                    holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_red_unprize);
                }else{
                    holder.getMoney4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
                    holder.getActivityDetailName4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
                    holder.getCountStr4Text(holder).setTextColor(ContextCompat.getColor(context,R.color.luffy_white));
                    holder.getBg4Layout(holder).setBackgroundResource(R.mipmap.bg_hongbao_four_open);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The null check lets a null list behave as an empty one. Both cases report zero rows, so
        // onBindViewHolder is never asked for a position.
        return (models == null || models.isEmpty()) ? 0 : models.size();
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    @Override
    public RedEnvelopeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
        // still lets the inflater build layout params for the root.
        View v = inflater.inflate(R.layout.item_redenvelopes_layout2, parent, false);
        RedEnvelopeViewHolder holder = new RedEnvelopeViewHolder(v);
        return holder;
    }

    /**
     * Can be called at any time. The handlers read the field on each click, so a later call also
     * affects rows that are already bound.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Caches every view of one row, each looked up once by id, plus the row's current
     * CountDownTimer. The countdown TextViews and the timer are public fields that the timer
     * callbacks use directly. The other views are private and reached through static accessors
     * that take the holder as an argument.
     */
    public static class RedEnvelopeViewHolder extends RecyclerView.ViewHolder {
        public TextView
                dayText,
                hourText,
                minuteText,
                secondText;
        /**
         * Set by onBindViewHolder when a countdown starts and cancelled at the start of the next
         * bind of this holder. It is never reset to null.
         */
        public CountDownTimer countDownTimer;
        private TextView activityNameText;
        private TextView totalMoneyText;
        private TextView participateCountText;
        private TextView surplusCountText;
        private TextView openStateText, btnContent1Text, btnContent2Text;
        /**
         * statusLayout is the clickable button area; bg1Layout to bg4Layout carry the four slot
         * backgrounds that the statuses swap.
         */
        private LinearLayout statusLayout,timeLayout,bg1Layout,bg2Layout,bg3Layout,bg4Layout;
        private TextView endTimeText,memoText;
        /**
         * redBgLayout is the card that each status branch resizes and that reports item clicks;
         * memoLayout is shown only for status 7.
         */
        private RelativeLayout redBgLayout,memoLayout;
        /**
         * The detail slot views are numbered 1 to 4 and filled from detail indices 0 to 3.
         */
        private TextView money1Text,money2Text,money3Text,money4Text;
        private TextView actvityDetailName1Text,actvityDetailName2Text,actvityDetailName3Text,actvityDetailName4Text;
        private TextView countStr1Text,countStr2Text,countStr3Text,countStr4Text;

        /**
         * Every lookup runs once per holder, so binding never searches the view tree. Each cast
         * assumes the id has the stated view type in item_redenvelopes_layout2; a mismatch fails
         * here with ClassCastException rather than during binding.
         */
        public RedEnvelopeViewHolder(View v) {
            super(v);
            dayText = (TextView) v.findViewById(R.id.day);
            hourText = (TextView) v.findViewById(R.id.hour);
            minuteText = (TextView) v.findViewById(R.id.minute);
            secondText = (TextView) v.findViewById(R.id.second);
            activityNameText = (TextView) v.findViewById(R.id.activityname);
            totalMoneyText = (TextView) v.findViewById(R.id.totalmoney);
            participateCountText = (TextView) v.findViewById(R.id.participatecount);
            surplusCountText = (TextView) v.findViewById(R.id.surpluscount);
            openStateText = (TextView) v.findViewById(R.id.openStateText);
            btnContent1Text = (TextView) v.findViewById(R.id.btncontent1);
            btnContent2Text = (TextView) v.findViewById(R.id.btncontent2);
            statusLayout = (LinearLayout) v.findViewById(R.id.tvStatus);
            timeLayout = (LinearLayout) v.findViewById(R.id.timeLayout);

            bg1Layout = (LinearLayout) v.findViewById(R.id.bg1);
            bg2Layout = (LinearLayout) v.findViewById(R.id.bg2);
            bg3Layout = (LinearLayout) v.findViewById(R.id.bg3);
            bg4Layout = (LinearLayout) v.findViewById(R.id.bg4);

            endTimeText = (TextView) v.findViewById(R.id.endTime);
            redBgLayout = (RelativeLayout) v.findViewById(R.id.redBg);
            memoLayout = (RelativeLayout) v.findViewById(R.id.memoLayout);
            memoText = (TextView) v.findViewById(R.id.memo);

            //明细
            money1Text = (TextView) v.findViewById(R.id.money_1);
            // The slot views are looked up in the same order as their fields, slot by slot, for
            // money, name and count.
            money2Text = (TextView) v.findViewById(R.id.money_2);
            money3Text = (TextView) v.findViewById(R.id.money_3);
            money4Text = (TextView) v.findViewById(R.id.money_4);
            actvityDetailName1Text = (TextView) v.findViewById(R.id.activitydetailname_1);
            actvityDetailName2Text = (TextView) v.findViewById(R.id.activitydetailname_2);
            actvityDetailName3Text = (TextView) v.findViewById(R.id.activitydetailname_3);
            actvityDetailName4Text = (TextView) v.findViewById(R.id.activitydetailname_4);
            countStr1Text = (TextView) v.findViewById(R.id.countstr_1);
            countStr2Text = (TextView) v.findViewById(R.id.countstr_2);
            countStr3Text = (TextView) v.findViewById(R.id.countstr_3);
            countStr4Text = (TextView) v.findViewById(R.id.countstr_4);
        }

        /**
         * Each static accessor returns a cached view of the holder it is given. onBindViewHolder
         * calls them through the instance as holder.getX(holder), which passes that same holder.
         */
        public static TextView getCountStr1Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.countStr1Text;
        }

        public static TextView getMoney2Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.money2Text;
        }

        /**
         * Returns the slot-2 name view, whose field is spelled actvityDetailName2Text.
         */
        public static TextView getActivityDetailName2Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.actvityDetailName2Text;
        }

        public static TextView getActivityNameText(RedEnvelopeViewHolder v) {
            return v.activityNameText;
        }

        public static TextView getTotalMoneyText(RedEnvelopeViewHolder v) {
            return v.totalMoneyText;
        }

        public static TextView getCountStr2Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.countStr2Text;
        }

        public static TextView getMoney3Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.money3Text;
        }

        public static TextView getActivityDetailName3Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.actvityDetailName3Text;
        }

        public static TextView getCountStr3Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.countStr3Text;
        }

        public static TextView getMoney4Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.money4Text;
        }

        public static TextView getActivityDetailName4Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.actvityDetailName4Text;
        }

        public static TextView getCountStr4Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.countStr4Text;
        }

        /**
         * Returns the button area that gets the status background and the onButtonClick handler.
         */
        public static LinearLayout getStatusLayout(RedEnvelopeViewHolder v) {
            return v.statusLayout;
        }

        /**
         * Returns the card whose LayoutParams each status replaces and whose clicks become
         * onItemClick.
         */
        public static RelativeLayout getRedBgLayout(RedEnvelopeViewHolder v) {
            return v.redBgLayout;
        }

        /**
         * Returns the view that holds the "start to end" date text, which is visible only for
         * statuses 4, 6 and 7.
         */
        public static TextView getEndTimeText(RedEnvelopeViewHolder v) {
            return v.endTimeText;
        }

        public static RelativeLayout getMemoLayout(RedEnvelopeViewHolder v) {
            return v.memoLayout;
        }

        public static LinearLayout getBg1Layout(RedEnvelopeViewHolder v) {
            return v.bg1Layout;
        }

        public static LinearLayout getBg2Layout(RedEnvelopeViewHolder v) {
            return v.bg2Layout;
        }

        public static LinearLayout getBg3Layout(RedEnvelopeViewHolder v) {
            return v.bg3Layout;
        }

        public static LinearLayout getBg4Layout(RedEnvelopeViewHolder v) {
            return v.bg4Layout;
        }

        /**
         * Returns the countdown container, which is visible for the timer statuses and hidden for
         * 4, 6 and 7.
         */
        public static LinearLayout getTimeLayout(RedEnvelopeViewHolder v) {
            return v.timeLayout;
        }

        /**
         * Returns the label above the clock or the date range; every status branch rewrites it.
         */
        public static TextView getOpenStateText(RedEnvelopeViewHolder v) {
            return v.openStateText;
        }

        public static TextView getBtnContent1Text(RedEnvelopeViewHolder v) {
            return v.btnContent1Text;
        }

        public static TextView getBtnContent2Text(RedEnvelopeViewHolder v) {
            return v.btnContent2Text;
        }

        /**
         * Returns the memo text, written only by the status 7 branch.
         */
        public static TextView getMemoText(RedEnvelopeViewHolder v) {
            return v.memoText;
        }

        public static TextView getParticipateCountText(RedEnvelopeViewHolder v) {
            return v.participateCountText;
        }

        public static TextView getSurplusCountText(RedEnvelopeViewHolder v) {
            return v.surplusCountText;
        }

        public static TextView getMoney1Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.money1Text;
        }

        /**
         * Returns the slot-1 name view, whose field is spelled actvityDetailName1Text.
         */
        public static TextView getActivityDetailName1Text(RedEnvelopeViewHolder redEnvelopeViewHolder) {
            return redEnvelopeViewHolder.actvityDetailName1Text;
        }
    }

}
