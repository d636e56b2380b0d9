/*
 * Binds a list of LotteryActivityModel items into RecyclerView rows, each showing a red-envelope
 * campaign with four prize slots, participant counts and an action button, and drives a per-row
 * countdown. onBindViewHolder fills the fields every row shares, then branches on the model's
 * status (0 to 7) to pick colours, backgrounds and label text, and to decide whether a
 * CountDownTimer runs toward the start, end or prize time. Timers tick once a second through the
 * four format methods, which split the remaining milliseconds into day, hour, minute and second
 * strings, and post an EventBus message when they end. Each started timer is kept both on its
 * holder and in a shared SparseArray; it runs until a rebind of the same holder or cancelAllTimers
 * cancels it. Clicks on the button area and the envelope area are forwarded, with the bound
 * position, to an optional ItemClickListener set through setListener.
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
 * RecyclerView adapter over a caller-supplied list; the list is read directly on each bind and
 * count, so changes to it show up only after the caller notifies the adapter in the usual
 * RecyclerView way.
 */
public class RedEnvelopeAdapter extends RecyclerView.Adapter<RedEnvelopeAdapter.RedEnvelopeViewHolder> {

    /**
     * Used only to resolve colour resources through ContextCompat; inflation takes its context
     * from the parent view instead.
     */
    private Context context;
    /**
     * Held by reference as passed in, not copied here; it may be null, which getItemCount treats
     * as an empty list.
     */
    private List<LotteryActivityModel> models;
    /**
     * Running timers keyed by the hashCode of a holder's second, minute and hour views, so each
     * timer sits under three keys. Rebinding the same holder overwrites its three entries with the
     * new timer; entries are only ever overwritten or cancelled, never removed.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * Optional receiver of the two kinds of clicks; null until setListener is called, and each
     * click handler checks it at the moment of the click.
     */
    private ItemClickListener listener;


    /**
     * Starts with an empty timer registry; no timer exists until a row whose status needs a
     * countdown is bound.
     */
    public RedEnvelopeAdapter(Context context, List<LotteryActivityModel> models) {
        this.context = context;
        this.models = models;
        this.countDownTimers = new SparseArray<>();
    }

    /**
     * Cancels every timer recorded in countDownTimers, for use when the rows stop being shown. The
     * registry itself is left unchanged, so a second call simply cancels the same timers again.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null)
            return;
        // Holds the entry count, not a key; keyAt(i) then walks indexes 0 to size-1, which
        // SparseArray keeps in ascending key order.
        int key = countDownTimers.size();
        for (int i = 0; i < key; i++) {
            int k = countDownTimers.keyAt(i);
            // A timer registered under three keys is reached three times in this loop, and cancel
            // runs on it each time.
            CountDownTimer timer = countDownTimers.get(k);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**************************************时间换算**************************************/

    /**
     * 把毫秒转化成日
     */
    public String formatDays(long ms) {
        // Truncates to whole seconds first; the int holds at most Integer.MAX_VALUE seconds,
        // roughly 68 years of milliseconds. Example: 93,784,000 ms gives 93,784 s, and day =
        // 93,784 / 86,400 = 1.
        int second = (int) (ms / 1000L);
        int day = 0, hour = 0, minute = 0;
        if (86400 <= second) {
            day = second / 86400;
            second = second - day * 86400;
        }
        if (3600 <= second) {
            hour = second / 3600;
            second = second - hour * 3600;
        }
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }
        StringBuilder sb = new StringBuilder();
        // Only the day count is appended, without padding, so 1 day gives "1" and 12 days gives
        // "12"; anything under 86,400 s, negatives included, gives "0".
        sb.append(day);

        return sb.toString();
    }

    /**
     * 把毫秒转化成小时
     */
    public String formatHours(long ms) {
        // Removes whole days first so the hour stays within 0 to 23, then pads to two digits.
        // Example: 93,784 s less one day leaves 7,384 s, hour = 7,384 / 3,600 = 2, result "02";
        // 90,000 ms (90 s) gives "00".
        int second = (int) (ms / 1000L);
        int hour = 0, minute = 0;
        if (86400 <= second) {
            // Integer division then multiplication keeps only the part below one day, the same as
            // second % 86400 for non-negative values.
            second = second - second / 86400 * 86400;
        }
        if (3600 <= second) {
            hour = second / 3600;
            second = second - hour * 3600;
        }
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }
        StringBuilder sb = new StringBuilder();
        // Values 0 to 9 get a leading zero; a negative input never enters the ifs above, so hour
        // stays 0 and the result is "00".
        if (hour < 10)
            sb.append("0").append(hour);
        else
            sb.append(hour);
        return sb.toString();
    }

    /**
     * 把毫秒转化成分钟
     */
    public String formatMinutes(long ms) {
        // Strips whole days and then whole hours, leaving 0 to 3,599 s, and returns the minute
        // count padded to two digits. Example: 93,784 s becomes 7,384 s after days and 184 s after
        // hours, so minute = 3 and the result is "03".
        int second = (int) (ms / 1000L);
        int minute = 0;
        if (86400 <= second) {
            second = second - second / 86400 * 86400;
        }
        if (3600 <= second) {
            second = second - second / 3600 * 3600;
        }
        if (60 <= second) {
            minute = second / 60;
            second = second - minute * 60;
        }
        StringBuilder sb = new StringBuilder();
        // A negative input skips all three ifs, leaves minute at 0 and so returns "00".
        if (minute < 10)
            sb.append("0").append(minute);
        else
            sb.append(minute);

        return sb.toString();
    }

    /**
     * 把毫秒转化成秒
     */
    public String formatSeconds(long ms) {
        // Reduces the seconds modulo a day, then an hour, then a minute, leaving only the 0 to 59
        // remainder, and pads it. Example: 93,784 s becomes 7,384, then 184, then 4, giving "04".
        int second = (int) (ms / 1000L);
        if (86400 <= second) {
            second = second - second / 86400 * 86400;
        }
        if (3600 <= second) {
            second = second - second / 3600 * 3600;
        }
        if (60 <= second) {
            second = second - second / 60 * 60;
        }
        // Only this formatter clamps negatives to zero; the other three reach the same zero
        // strings for negative input because their ifs never fire.
        if (second < 0)
            second = 0;
        StringBuilder sb = new StringBuilder();
        if (second < 10)
            sb.append("0").append(second);
        else
            sb.append(second);

        return sb.toString();
    }

    /**
     * Inflates a fresh item layout for each new holder; attachToRoot is false because RecyclerView
     * attaches the view itself. The holder then looks up all child views once in its constructor.
     */
    @Override
    public RedEnvelopeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_redenvelopes_layout, parent, false);
        return new RedEnvelopeViewHolder(view);
    }

    /**
     * Resets the recycled holder, fills the shared fields, wires both click targets, then applies
     * exactly one status branch. The earlier timer is cancelled and the second button made visible
     * before any branch runs, so a branch that starts a timer or hides the button starts from a
     * known state. A status outside 0 to 7 matches no branch, so only the shared fields are
     * updated.
     */
    @Override
    public void onBindViewHolder(final RedEnvelopeViewHolder holder, final int position) {

        // position indexes models directly; RecyclerView only asks for positions below
        // getItemCount, which is models.size().
        LotteryActivityModel model = models.get(position);
        // A recycled holder may still carry the timer of the row it showed before; without this
        // cancel that timer would keep writing its own countdown into these views alongside any
        // new one.
        if (holder.countDownTimer != null)
            holder.countDownTimer.cancel();
        holder.getBtnContent2View().setVisibility(View.VISIBLE);

        // Each text is written only when the model value is non-empty; an empty value leaves the
        // view's current text in place rather than clearing it.
        if (!StringUtils.isEmpty(model.getActivityname()))
            holder.getActivityNameView().setText(model.getActivityname());
        if (!StringUtils.isEmpty(model.getTotalmoney()))
            holder.getTotalMoneyView().setText(model.getTotalmoney() + " 元");
        // The date range shown by endTimeView is start date, the separator literal, then end date,
        // and is written only when both dates are present.
        if (!StringUtils.isEmpty(model.getStartdate()) && !StringUtils.isEmpty(model.getEnddate()))
            holder.getEndTimeView().setText(model.getStartdate() + "至" + model.getEnddate());
        // The unit suffix is concatenated before String.valueOf runs, so the call just returns the
        // already built string.
        holder.getParticipateCountView().setText(String.valueOf(model.getParticipatecount() + " 人"));
        holder.getSurplusCountView().setText(String.valueOf(model.getSurpluscount() + " 人"));

        // Slots are filled only when there are at least four details, and only the first four are
        // shown. With fewer, the slot texts are cleared.
        if (model.getDetails() != null && model.getDetails().size() >= 4) {
            holder.getMoney1View().setText(model.getDetails().get(0).getMoney() + "元");
            holder.getActivityDetailName1View().setText(model.getDetails().get(0).getActivitydetailname());
            holder.getCountStr1View().setText(model.getDetails().get(0).getCountstr());

            holder.getMoney2View().setText(model.getDetails().get(1).getMoney() + "元");
            holder.getActivityDetailName2View().setText(model.getDetails().get(1).getActivitydetailname());
            holder.getCountStr2View().setText(model.getDetails().get(1).getCountstr());

            holder.getMoney3View().setText(model.getDetails().get(2).getMoney() + "元");
            holder.getActivityDetailName3View().setText(model.getDetails().get(2).getActivitydetailname());
            holder.getCountStr3View().setText(model.getDetails().get(2).getCountstr());

            holder.getMoney4View().setText(model.getDetails().get(3).getMoney() + "元");
            holder.getActivityDetailName4View().setText(model.getDetails().get(3).getActivitydetailname());
            holder.getCountStr4View().setText(model.getDetails().get(3).getCountstr());
        } else {
            holder.getMoney1View().setText("");
            holder.getActivityDetailName1View().setText("");
            holder.getCountStr1View().setText("");
            holder.getMoney2View().setText("");
            holder.getActivityDetailName2View().setText("");
            holder.getCountStr2View().setText("");
            holder.getMoney3View().setText("");
            holder.getActivityDetailName3View().setText("");
            holder.getCountStr3View().setText("");
            holder.getMoney4View().setText("");
            holder.getActivityDetailName4View().setText("");
            holder.getCountStr4View().setText("");
        }

        //按钮的点击监听
        holder.getTvStatusLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO SDK before any app handling; this runs even
                // when no listener is set.
                VdsAgent.onClick(this, v);
                // listener is read when the click happens, so a listener set after this row was
                // bound still receives the click.
                if (null != listener) {
                    // Passes the position captured when this row was bound, the same index that
                    // was used to read the model above.
                    listener.onButtonClick(position);
                }
            }
        });

        //红包区域的点击监听
        holder.getRedBgLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (null != listener) {
                    // The envelope area reports through onItemClick while the button reports
                    // through onButtonClick, so the caller tells the two targets apart by method
                    // rather than by view.
                    listener.onItemClick(position);
                }
            }
        });

        // Status 0 counts down to getStarttime under the start-countdown label; slots, backgrounds
        // and button take the white-text, default-image look that statuses 1, 2, 3 and 5 also use.
        if (model.getStatus() == 0) {
            holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));

            // Each slot has its own default envelope image; the unprized image used in statuses 4,
            // 6 and 7 is one image shared by all four slots.
            holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_hongbao_four);
            // The date range and the countdown block are alternatives: countdown statuses hide
            // endTimeView and show timeLayout, while statuses 4, 6 and 7 do the reverse.
            holder.getEndTimeView().setVisibility(View.GONE);
            holder.getTimeLayout().setVisibility(View.VISIBLE);
            holder.getOpenStateView().setText("距离活动开始还剩：");
            // Gray button background with mainTextColor3 text; among the countdown statuses only
            // status 1 uses the origin background with mainTextColor2 instead.
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1View().setText(model.getBtncontent1());
            holder.getBtnContent2View().setText(model.getBtncontent2());
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            // Each status branch re-enables the button area, so a bound row with a known status
            // always passes clicks on to the listener.
            holder.getTvStatusLayout().setEnabled(true);

            //需要判断当前剩余时间
            long time = model.getStarttime() - model.getNowdate() + 1000;
            // time is the remaining milliseconds to the start, measured from the model's nowdate
            // value rather than the device clock, plus one second. Example: a starttime 5,000 ms
            // after nowdate gives a 6,000 ms timer, and a starttime equal to nowdate still gives
            // 1,000 ms, so a timer still starts.
            if (time > 0) {
                // start() begins the countdown and returns the same timer, so the holder keeps a
                // reference to the running instance that the next bind of this holder can cancel.
                // Each bind recomputes from the same model values, so rebinding the row restarts
                // the countdown from this figure.
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Every tick rewrites all four fields from millisUntilFinished through the
                        // holder's public fields, so the timer always writes into this holder's
                        // views whatever row it later shows, which is why binding cancels it
                        // first.
                        holder.secondView.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteView.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourView.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayView.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        // Posts a fixed end_Time EventMessage on the default EventBus when the
                        // countdown ends; the message carries no row or position, so subscribers
                        // cannot tell which row finished.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }
                }.start();

                // Records the same timer under three keys, one per view hashCode, so
                // cancelAllTimers can reach it; a rebind of this holder replaces these entries
                // because the views, and so the keys, stay the same.
                countDownTimers.put(holder.secondView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.minuteView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.hourView.hashCode(), holder.countDownTimer);

            } else {
                // When the target is more than a second past, no timer runs and the fields show
                // zeros, with a single digit for days to match the unpadded output of formatDays.
                holder.secondView.setText("00");
                holder.minuteView.setText("00");
                holder.hourView.setText("00");
                holder.dayView.setText("0");
            }

        } else if (model.getStatus() == 1) {
            // Status 1 uses the same layout as status 0 but counts down to getEndtime under the
            // prize-countdown label, with the origin button style.
            holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_hongbao_four);
            holder.getEndTimeView().setVisibility(View.GONE);
            holder.getTimeLayout().setVisibility(View.VISIBLE);
            holder.getOpenStateView().setText("距离红包开奖还剩：");
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_origin);
            holder.getBtnContent1View().setText(model.getBtncontent1());
            holder.getBtnContent2View().setText(model.getBtncontent2());
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor2));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor2));
            holder.getTvStatusLayout().setEnabled(true);

            //需要判断当前剩余时间
            long time = model.getEndtime() - model.getNowdate() + 1000;
            // Same one-second margin as status 0, measured to the end time. Example: an endtime
            // 3,600,000 ms after nowdate gives 3,601,000 ms, which formats as day "0", hour "01",
            // minute "00", second "01".
            if (time > 0) {
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondView.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteView.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourView.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayView.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }
                }.start();

                countDownTimers.put(holder.secondView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.minuteView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.hourView.hashCode(), holder.countDownTimer);

            } else {
                // Past the end time by more than a second: zeros and no timer, as in status 0.
                holder.secondView.setText("00");
                holder.minuteView.setText("00");
                holder.hourView.setText("00");
                holder.dayView.setText("0");
            }

        } else if (model.getStatus() == 2) {
            // Status 2 matches status 1, counting down to getEndtime under the same label, but
            // uses the gray button background with mainTextColor3 text.
            holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_hongbao_four);
            holder.getEndTimeView().setVisibility(View.GONE);
            holder.getTimeLayout().setVisibility(View.VISIBLE);
            holder.getOpenStateView().setText("距离红包开奖还剩：");
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1View().setText(model.getBtncontent1());
            holder.getBtnContent2View().setText(model.getBtncontent2());
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2View().setVisibility(View.VISIBLE);
            holder.getTvStatusLayout().setEnabled(true);

            //需要判断当前剩余时间
            long time = model.getEndtime() - model.getNowdate() + 1000;
            // Same end-time target and one-second margin as status 1; only the styling above
            // differs.
            if (time > 0) {
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondView.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteView.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourView.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayView.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }
                }.start();

                countDownTimers.put(holder.secondView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.minuteView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.hourView.hashCode(), holder.countDownTimer);

            } else {
                holder.secondView.setText("00");
                holder.minuteView.setText("00");
                holder.hourView.setText("00");
                holder.dayView.setText("0");
            }


        } else if (model.getStatus() == 3) {
            // Status 3 keeps the countdown look with the prize-countdown label and gray button,
            // but its target is getPrizedate rather than the end time.
            holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_hongbao_four);
            holder.getEndTimeView().setVisibility(View.GONE);
            holder.getTimeLayout().setVisibility(View.VISIBLE);
            holder.getOpenStateView().setText("距离红包开奖还剩：");
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1View().setText(model.getBtncontent1());
            holder.getBtnContent2View().setText(model.getBtncontent2());
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getTvStatusLayout().setEnabled(true);

            //需要判断当前剩余时间
            long time = model.getPrizedate() - model.getNowdate() + 1000;
            // Remaining time to the prize date plus one second; statuses 3 and 5 share this target
            // and margin.
            if (time > 0) {
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondView.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteView.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourView.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayView.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }
                }.start();

                countDownTimers.put(holder.secondView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.minuteView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.hourView.hashCode(), holder.countDownTimer);

            } else {
                holder.secondView.setText("00");
                holder.minuteView.setText("00");
                holder.hourView.setText("00");
                holder.dayView.setText("0");
            }

        } else if (model.getStatus() == 4) {
            // Status 4 runs no countdown: it shows the date range under the activity-time label, a
            // red button with white text, and colours each slot by that slot's own detail status.
            holder.getEndTimeView().setVisibility(View.VISIBLE);
            holder.getTimeLayout().setVisibility(View.GONE);
            holder.getOpenStateView().setText("活动时间：");
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_red);
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBtnContent1View().setText(model.getBtncontent1());
            holder.getBtnContent2View().setText(model.getBtncontent2());
            holder.getTvStatusLayout().setEnabled(true);

            // Per-slot styling runs only when all four details exist; a detail with status 0 gets
            // grey text and the shared unprized image, and any other value gets that slot's opened
            // image.
            if (model.getDetails() != null && model.getDetails().size() >= 4) {

                // Only status 0 takes the unprized path; every other value, not just 1, takes the
                // else path.
                if (model.getDetails().get(0).getStatus() == 0) {
                    holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_red_unprize);        //未开的红包现金
                } else {
                    holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_hongbao_one_open);
                }
                if (model.getDetails().get(1).getStatus() == 0) {
                    holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
                } else {
                    holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_hongbao_two_open);
                }

                if (model.getDetails().get(2).getStatus() == 0) {
                    holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
                } else {
                    holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_hongbao_three_open);
                }

                if (model.getDetails().get(3).getStatus() == 0) {
                    holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
                } else {
                    holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
                    holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
                    holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
                    holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_hongbao_four_open);
                }
            }


        } else if (model.getStatus() == 5) {
            // Status 5 counts down to getPrizedate like status 3; it starts the timer before the
            // styling, and the order does not matter because the timer only writes the time views
            // while the styling below never touches them.
            holder.getEndTimeView().setVisibility(View.GONE);
            holder.getTimeLayout().setVisibility(View.VISIBLE);
            holder.getOpenStateView().setText("距离红包开奖还剩：");

            //需要判断当前剩余时间
            long time = model.getPrizedate() - model.getNowdate() + 1000;
            // Same prize-date target and one-second margin as status 3.
            if (time > 0) {
                holder.countDownTimer = new CountDownTimer(time, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        holder.secondView.setText(String.valueOf(formatSeconds(millisUntilFinished)));
                        holder.minuteView.setText(String.valueOf(formatMinutes(millisUntilFinished)));
                        holder.hourView.setText(String.valueOf(formatHours(millisUntilFinished)));
                        holder.dayView.setText(String.valueOf(formatDays(millisUntilFinished)));
                    }

                    @Override
                    public void onFinish() {
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage("end_Time"));
                    }
                }.start();

                countDownTimers.put(holder.secondView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.minuteView.hashCode(), holder.countDownTimer);
                countDownTimers.put(holder.hourView.hashCode(), holder.countDownTimer);

            } else {
                holder.secondView.setText("00");
                holder.minuteView.setText("00");
                holder.hourView.setText("00");
                holder.dayView.setText("0");
            }


            // Styling identical to status 3: white slot text, default slot images, gray button
            // with mainTextColor3 text.
            holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_hongbao_one);
            holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_hongbao_two);
            holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_hongbao_three);
            holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_hongbao_four);
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent1View().setText(model.getBtncontent1());
            holder.getBtnContent2View().setText(model.getBtncontent2());
            holder.getTvStatusLayout().setEnabled(true);

        } else if (model.getStatus() == 6) {
            // Status 6 shows the date range with no countdown and draws all four slots as unprized
            // regardless of the details, unlike statuses 4 and 7, which check each detail.
            holder.getOpenStateView().setText("活动时间：");
            holder.getEndTimeView().setVisibility(View.VISIBLE);
            holder.getTimeLayout().setVisibility(View.GONE);

            // Grey text on every slot here, without reading any detail status.
            holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
            // All four slots share the single unprized image in this status.
            holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
            holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
            holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
            holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_gray);
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
            holder.getBtnContent1View().setText(model.getBtncontent1());
            holder.getBtnContent2View().setText(model.getBtncontent2());
            holder.getTvStatusLayout().setEnabled(true);


        } else if (model.getStatus() == 7) {
            // Status 7 matches status 4, except that an empty second button text hides that view
            // instead of setting empty text.
            holder.getEndTimeView().setVisibility(View.VISIBLE);
            holder.getTimeLayout().setVisibility(View.GONE);
            holder.getOpenStateView().setText("活动时间：");
            holder.getTvStatusLayout().setBackgroundResource(R.drawable.stand_2dp_red);
            holder.getBtnContent1View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBtnContent2View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
            holder.getBtnContent1View().setText(model.getBtncontent1());
            // Only this branch sets the second button text to GONE. Every bind sets it back to
            // VISIBLE before the status branches.
            if (StringUtils.isEmpty(model.getBtncontent2())) {
                holder.getBtnContent2View().setVisibility(View.GONE);
            } else {
                holder.getBtnContent2View().setVisibility(View.VISIBLE);
                holder.getBtnContent2View().setText(model.getBtncontent2());
            }
            holder.getTvStatusLayout().setEnabled(true);

            // Same per-detail rules as status 4: detail status 0 gives the unprized look, any
            // other value the opened image for that slot.
            if (model.getDetails() != null && model.getDetails().size() >= 4) {

                if (model.getDetails().get(0).getStatus() == 0) {
                    holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_red_unprize);        //未开的红包现金
                } else {
                    holder.getMoney1View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getActivityDetailName1View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getCountStr1View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getBg1Layout().setBackgroundResource(R.mipmap.bg_hongbao_one_open);
                }
                if (model.getDetails().get(1).getStatus() == 0) {
                    holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
                } else {
                    holder.getMoney2View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getActivityDetailName2View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getCountStr2View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getBg2Layout().setBackgroundResource(R.mipmap.bg_hongbao_two_open);
                }

                if (model.getDetails().get(2).getStatus() == 0) {
                    holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
                } else {
                    holder.getMoney3View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getActivityDetailName3View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getCountStr3View().setTextColor(ContextCompat.getColor(context, R.color.mainRed));
                    holder.getBg3Layout().setBackgroundResource(R.mipmap.bg_hongbao_three_open);
                }

                if (model.getDetails().get(3).getStatus() == 0) {
                    holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.mainTextColor3));
                    holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.colod8d8));
                    holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_red_unprize);
                } else {
                    holder.getMoney4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
                    holder.getActivityDetailName4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
                    holder.getCountStr4View().setTextColor(ContextCompat.getColor(context, R.color.luffy_white));
                    holder.getBg4Layout().setBackgroundResource(R.mipmap.bg_hongbao_four_open);
                }
            }
        }

    }

    /**
     * Returns 0 for a null or empty list, so RecyclerView never binds a row against a missing
     * list; otherwise it returns the list size.
     */
    @Override
    public int getItemCount() {
        return (models != null && !models.isEmpty()) ? models.size() : 0;
    }

    /**
     * Caches every child view of one row from a single findViewById pass, plus the countdown timer
     * now writing into it. As an inner, non-static class, each holder keeps a reference to its
     * adapter instance.
     */
    public class RedEnvelopeViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public so the timers' anonymous callbacks can write them directly; dayView gets the
         * unpadded day count, and the other three get two-digit values.
         */
        public TextView dayView, hourView, minuteView, secondView;
        /**
         * The last timer started for this holder, or null until a countdown status is first bound
         * here. onBindViewHolder cancels it at the start of every bind; when no new timer is
         * started it keeps pointing at the cancelled one.
         */
        public CountDownTimer countDownTimer;

        private TextView activityNameView;     //活动名称
        private TextView totalMoneyView;       //红包总金额
        private TextView participateCountView; //参与人
        private TextView surplusCountView;     //可抢位数

        private TextView openStateView;     //红包状态文字
        private TextView btnContent1View;    //按钮内容1
        private TextView btnContent2View;    //按钮内容2

        /**
         * Click target for the button area; its background carries the status colour set in each
         * branch.
         */
        private LinearLayout tvStatusLayout;       //状态
        private LinearLayout timeLayout;       //时间布局
        /**
         * Backgrounds of the four prize slots, numbered to match the money, detail-name and count
         * views 1 to 4.
         */
        private LinearLayout bg1Layout, bg2Layout, bg3Layout, bg4Layout;
        private TextView endTimeView; //活动起止日期

        /**
         * Envelope area whose clicks reach the listener through onItemClick.
         */
        private RelativeLayout redBgLayout;

        /**
         * Slot texts: money gets the 元 suffix on bind, while the detail name and count string are
         * set as given.
         */
        private TextView money1View, money2View, money3View, money4View;
        private TextView activityDetailName1View, activityDetailName2View, activityDetailName3View, activityDetailName4View;
        private TextView countStr1View, countStr2View, countStr3View, countStr4View;


        /**
         * findViewById returns null for an id absent from the inflated layout, and the cast keeps
         * that null in the field.
         */
        public RedEnvelopeViewHolder(View itemView) {
            super(itemView);
            dayView = (TextView) itemView.findViewById(R.id.day);
            hourView = (TextView) itemView.findViewById(R.id.hour);
            minuteView = (TextView) itemView.findViewById(R.id.minute);
            secondView = (TextView) itemView.findViewById(R.id.second);

            activityNameView = (TextView) itemView.findViewById(R.id.activityname);
            totalMoneyView = (TextView) itemView.findViewById(R.id.totalmoney);
            participateCountView = (TextView) itemView.findViewById(R.id.participatecount);
            surplusCountView = (TextView) itemView.findViewById(R.id.surpluscount);

            openStateView = (TextView) itemView.findViewById(R.id.openStateText);
            btnContent1View = (TextView) itemView.findViewById(R.id.btncontent1);
            btnContent2View = (TextView) itemView.findViewById(R.id.btncontent2);

            tvStatusLayout = (LinearLayout) itemView.findViewById(R.id.tvStatus);
            timeLayout = (LinearLayout) itemView.findViewById(R.id.timeLayout);

            bg1Layout = (LinearLayout) itemView.findViewById(R.id.bg1);
            bg2Layout = (LinearLayout) itemView.findViewById(R.id.bg2);
            bg3Layout = (LinearLayout) itemView.findViewById(R.id.bg3);
            bg4Layout = (LinearLayout) itemView.findViewById(R.id.bg4);
            endTimeView = (TextView) itemView.findViewById(R.id.endTime);

            redBgLayout = (RelativeLayout) itemView.findViewById(R.id.redBg);

            money1View = (TextView) itemView.findViewById(R.id.money_1);
            money2View = (TextView) itemView.findViewById(R.id.money_2);
            money3View = (TextView) itemView.findViewById(R.id.money_3);
            money4View = (TextView) itemView.findViewById(R.id.money_4);

            activityDetailName1View = (TextView) itemView.findViewById(R.id.activitydetailname_1);
            activityDetailName2View = (TextView) itemView.findViewById(R.id.activitydetailname_2);
            activityDetailName3View = (TextView) itemView.findViewById(R.id.activitydetailname_3);
            activityDetailName4View = (TextView) itemView.findViewById(R.id.activitydetailname_4);

            countStr1View = (TextView) itemView.findViewById(R.id.countstr_1);
            countStr2View = (TextView) itemView.findViewById(R.id.countstr_2);
            countStr3View = (TextView) itemView.findViewById(R.id.countstr_3);
            countStr4View = (TextView) itemView.findViewById(R.id.countstr_4);

        }

        /**
         * Plain getters over the fields found in the constructor; they return the same view
         * instance on every call, so text, colour and visibility set on one bind persist into the
         * next unless a later bind overwrites them.
         */
        public TextView getActivityNameView() {
            return activityNameView;
        }

        public TextView getTotalMoneyView() {
            return totalMoneyView;
        }

        public TextView getParticipateCountView() {
            return participateCountView;
        }

        public TextView getSurplusCountView() {
            return surplusCountView;
        }

        public TextView getOpenStateView() {
            return openStateView;
        }

        public TextView getBtnContent1View() {
            return btnContent1View;
        }

        public TextView getBtnContent2View() {
            return btnContent2View;
        }

        public LinearLayout getTimeLayout() {
            return timeLayout;
        }

        public LinearLayout getBg1Layout() {
            return bg1Layout;
        }

        public LinearLayout getBg2Layout() {
            return bg2Layout;
        }

        public LinearLayout getBg3Layout() {
            return bg3Layout;
        }

        public LinearLayout getBg4Layout() {
            return bg4Layout;
        }

        public TextView getEndTimeView() {
            return endTimeView;
        }

        public RelativeLayout getRedBgLayout() {
            return redBgLayout;
        }

        public TextView getMoney1View() {
            return money1View;
        }

        public TextView getMoney2View() {
            return money2View;
        }

        public TextView getMoney3View() {
            return money3View;
        }

        public TextView getMoney4View() {
            return money4View;
        }

        public TextView getActivityDetailName1View() {
            return activityDetailName1View;
        }

        public TextView getActivityDetailName2View() {
            return activityDetailName2View;
        }

        public TextView getActivityDetailName3View() {
            return activityDetailName3View;
        }

        public TextView getActivityDetailName4View() {
            return activityDetailName4View;
        }

        public TextView getCountStr1View() {
            return countStr1View;
        }

        public TextView getCountStr2View() {
            return countStr2View;
        }

        public TextView getCountStr3View() {
            return countStr3View;
        }

        public TextView getCountStr4View() {
            return countStr4View;
        }

        public LinearLayout getTvStatusLayout() {
            return tvStatusLayout;
        }
    }

    /**
     * Can be called before or after rows are bound, since click handlers read the field at click
     * time; passing null turns clicks into no-ops apart from the analytics call.
     */
    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

}
