/*
 * Runs a multi-screen tutorial over the click-read activity. showGuide inflates the overlay from
 * the ViewStub once, shows the welcome card and sets step to 0; each tap on a button or
 * highlighted tap target then calls nextStep, which increments step and dispatches to the matching
 * showStepN. Steps 1, 4 and 5 look up a track on the current pages and call nextStep themselves
 * when none is usable, so those steps can be passed over silently. Most steps clear the GuideView,
 * draw highlights, prompt images, text and tap targets at fixed coordinates, and some drive the
 * activity (clicking a track, showing translation, continuous reading). hideGuide hides the
 * overlay and resets the activity; it uses the inflated layout, so showGuide must have run first.
 */
package jalrorix.booksdk;

import android.graphics.RectF;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrorix.commonlib.view.GuideView;
import com.jalrorix.util.PreferenceUtil;
import com.jalrorix.util.Spanny;
import com.jalrorix.util.Utils;

import java.io.IOException;

import jalrorix.booksdk.bean.Book;
import jalrorix.booksdk.view.ClickReadView2;

import pl.droidsonroids.gif.GifDrawable;

public class GuideClickRead {
    private ClickReadActivity2 activity;
    /**
     * Tutorial position: 0 is the welcome card, 1 to 7 are the numbered steps shown as (n/7), and
     * MAX_STEP 8 is the finish card, from which nextStep hides the guide.
     */
    private int step;
    private static final int MAX_STEP = 8;
    private ViewStub viewStub;

    private View guideLayout;
    private GuideView guideView;
    private ImageView settingImage;
    private ImageView guideImageView;
    private ImageView guideImageView2;
    private TextView guideTextView;
    private TextView guideTextView2;
    private TextView guideBtn1;
    private TextView guideBtn2;
    private TextView guideBtn3;
    private TextView stepText;
    private TextView finishText;
    
    public GuideClickRead(ClickReadActivity2 activity, ViewStub viewStub) {
        this.activity = activity;
        this.viewStub = viewStub;
    }
    
    public void showGuide() {
        // A ViewStub can be inflated only once, so views are looked up and listeners wired only on
        // the first call; later calls reuse them and just reset their state.
        if (guideLayout == null) {
            guideLayout = viewStub.inflate();
            guideView = guideLayout.findViewById(R.id.guide);
            settingImage = guideLayout.findViewById(R.id.setting_image);
            guideImageView = guideLayout.findViewById(R.id.image);
            guideImageView2 = guideLayout.findViewById(R.id.image2);
            guideTextView = guideLayout.findViewById(R.id.text);
            guideTextView2 = guideLayout.findViewById(R.id.text2);
            guideBtn1 = guideLayout.findViewById(R.id.btn1);
            guideBtn2 = guideLayout.findViewById(R.id.btn2);
            guideBtn3 = guideLayout.findViewById(R.id.btn3);
            stepText = guideLayout.findViewById(R.id.step_text);
            finishText = guideLayout.findViewById(R.id.finish_text);
            guideLayout.findViewById(R.id.skip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideGuide();
                }
            });
            // Declining on the welcome card ends the guide, while btn2 (shown on the welcome card)
            // and btn3 (shown on later steps) both advance.
            guideBtn1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideGuide();
                }
            });
            guideBtn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextStep();
                }
            });
            guideBtn3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    nextStep();
                }
            });

            guideView.setBgColor(0xcc000000);
        }
        // Every element is reset to the welcome-card state because showGuide may run again after
        // the guide was hidden at any step, with that step's visibility left behind.
        guideLayout.setVisibility(View.VISIBLE);
        guideView.setVisibility(View.VISIBLE);
        guideImageView.setVisibility(View.VISIBLE);
        guideTextView.setVisibility(View.VISIBLE);
        guideBtn1.setVisibility(View.VISIBLE);
        guideBtn2.setVisibility(View.VISIBLE);
        guideBtn3.setVisibility(View.GONE);
        stepText.setVisibility(View.GONE);
        finishText.setVisibility(View.GONE);
        settingImage.setVisibility(View.GONE);
        guideImageView2.setVisibility(View.GONE);
        guideTextView2.setVisibility(View.GONE);
        // Removes highlights, texts and tap targets left from an earlier run of the guide.
        guideView.clean();

        guideImageView.setImageResource(R.drawable.img_guide_start_new);
        // The logged-in user's nickname is inserted into the greeting in its own colour and at 1.5
        // times the text size.
        final String user_id = Utils.getLoginUserId(activity);
        final String nick_name = PreferenceUtil.getNickName(activity, user_id);
        Spanny spanny = new Spanny();
        spanny.append("Hi，").append(nick_name, new ForegroundColorSpan(0xff00b9ff), new RelativeSizeSpan(1.5f)).append("\n欢迎来到纳米盒\n")
                .append("小盒等你很久啦\n")
                .append("小盒精心准备了好玩的点读之旅\n")
                .append("想和你一起体验\n")
                .append("准备好了吗？GO~");
        guideTextView.setText(spanny);
        guideBtn1.setText("残忍拒绝");
        guideBtn2.setText("好哒！");

        // Reset so the next call to nextStep shows step 1, also when the guide is shown again.
        step = 0;
    }

    private void showStep1() {
        ClickReadAdapter2.VH vh = (ClickReadAdapter2.VH) activity.getCurrentViewHolder();
        // The welcome card gives way to the numbered steps, also when this step is skipped.
        guideBtn1.setVisibility(View.GONE);
        guideBtn2.setVisibility(View.GONE);
        guideImageView.setVisibility(View.GONE);
        guideTextView.setVisibility(View.GONE);
        guideBtn3.setText("下一步");
        guideBtn3.setVisibility(View.VISIBLE);
        stepText.setVisibility(View.VISIBLE);
        // Remembers which page supplied the track, because the horizontal offset below depends on
        // it.
        boolean left = true;
        ClickReadView2 v = vh.leftView.mContentView;
        // Falls back to the right page when the left has no track; if neither has one, nextStep
        // moves straight to step 2 on the already switched-over layout.
        if (v.noTrack()) {
            left = false;
            v = vh.rightView.mContentView;
            if (v.noTrack()) {
                nextStep();
                return;
            }
        }
        final Book.TrackInfo trackInfo = v.getFirstTrack(false);
        RectF rect = v.getTrackRect(trackInfo);

        // horizontal offset of the left or right page
        int div = 208;
        if (!left) {
            div = 960;
        }
        // Track rects are relative to their page, so the offset is added to place them on the
        // overlay; for example a track with left 100 on the right page gets l = 960 + 100 = 1060.
        float l = div + rect.left;
        float r = div + rect.right;
        // The highlight is padded by 20 on each side and 10 above and below: it starts at l - 20,
        // top - 10 and is width + 40 by height + 20.
        guideView.showRoundRectAt(10, l - 20, rect.top - 10, rect.width()+40, rect.height() + 20);

        // The prompt image starts 340 left of the track's centre and 40 below its bottom; its text
        // is placed at fixed offsets inside that image.
        float startX = div + rect.centerX() - 340;
        float startY = rect.bottom + 40;
        guideView.showImageAt(R.drawable.ic_prompt_step1, startX, startY);
        guideView.showTextAt("只有点读框内可以点读哦！点点这里看会发生什么～", startX + 62, startY + 118, 338, 28, 0xffffffff);
        guideView.showImageAnimate(R.drawable.ic_finger_1, r-112, rect.top, r+92, rect.bottom+50, 1500);
        guideView.showRectAnim(5, l, rect.top, rect.width(), rect.height(), 0xfffe555c);
        // Tapping the track hands it to the activity's clickTrack; this listener does not call
        // nextStep, so btn3 advances from this step.
        guideView.setTapListener(l, rect.top, rect.width(), rect.height(), new GuideView.OnTapListener() {
            @Override
            public void onTap() {
                activity.clickTrack(trackInfo);
            }
        });
        stepText.setText("(1/7)");
    }

    private void showStep2() {
        guideView.clean();
        guideView.showImageAt(R.drawable.ic_prompt_step2, 103, 524);
        guideView.showTextAt("好棒！你已经学会点读啦，点这里可以解锁更多功能哦～", 151, 603, 365, 28, 0xffffffff);
        guideView.showRoundRectAt(10, 52, 790, 104, 104);
        guideView.showImageAnimate(R.drawable.ic_finger_1, 47, 822, 107, 875, 1000);
        // The tap target covers the same 104 by 104 square as the round rect, and tapping it
        // advances just like the next button.
        guideView.setTapListener(52, 790, 104, 104, new GuideView.OnTapListener() {
            @Override
            public void onTap() {
                nextStep();
            }
        });
        stepText.setText("(2/7)");
    }
    
    private void showStep3() {
        guideView.clean();

        // Shows the settings image under the overlay for this step only; step 4 hides it again.
        settingImage.setVisibility(View.VISIBLE);
        guideView.showImageAt(R.drawable.ic_prompt_step2, 653, 242);
        guideView.showTextAt("单击这里可以关闭或开启点读区域提示框哦～", 722, 303, 281, 28, 0xffffffff);
        guideView.showRoundRectAt(16, 230, 473, 484, 93);
        guideView.showImageAnimate(R.drawable.ic_finger_1, 500, 500, 560, 560, 1000);
        guideView.setTapListener(240, 478, 484, 93, new GuideView.OnTapListener() {
            @Override
            public void onTap() {
                nextStep();
            }
        });
        stepText.setText("(3/7)");
    }
    
    private void showStep4() {
        // Hidden before any early exit, so the settings image from step 3 does not stay visible
        // when this step skips on to step 5.
        settingImage.setVisibility(View.GONE);
        ClickReadAdapter2.VH vh = (ClickReadAdapter2.VH) activity.getCurrentViewHolder();
        ClickReadView2 v = vh.leftView.mContentView;
        if (v.noTrack()) {
            v = vh.rightView.mContentView;
            if (v.noTrack()) {
                nextStep();
                return;
            }
        }
        Book.TrackInfo trackInfo = v.getFirstTrack(true);
        // A page with tracks can still yield null from getFirstTrack(true), in which case this
        // step is skipped as well.
        if (trackInfo == null) {
            nextStep();
            return;
        }
        // Cleared only after the checks; on a skip the following step does its own clean.
        guideView.clean();
        guideView.showImageAt(R.drawable.ic_prompt_step2, 103, 428);
        guideView.showTextAt("这里可以显示翻译哦再次点击可以关闭～", 182, 489, 263, 28, 0xffffffff);
        guideView.showRoundRectAt(10, 52, 667, 104, 104);
        guideView.showImageAnimate(R.drawable.ic_finger_1, 47, 700, 107, 760, 1000);
        guideView.setTapListener(52, 667, 104, 104, new GuideView.OnTapListener() {
            @Override
            public void onTap() {
                nextStep();
            }
        });
        stepText.setText("(4/7)");
    }

    private void showStep5() {
        // Repeats the page and track lookup on its own, independently of step 4, and skips to step
        // 6 under the same conditions.
        boolean left = true;
        ClickReadAdapter2.VH vh = (ClickReadAdapter2.VH) activity.getCurrentViewHolder();
        ClickReadView2 v = vh.leftView.mContentView;
        if (v.noTrack()) {
            left = false;
            v = vh.rightView.mContentView;
            if (v.noTrack()) {
                nextStep();
                return;
            }
        }
        Book.TrackInfo trackInfo = v.getFirstTrack(true);
        if (trackInfo == null) {
            nextStep();
            return;
        }

        guideView.clean();
        int div = 208;
        if (!left) {
            div = 960;
        }
        RectF rect = v.getTrackRect(trackInfo);
        float l = div + rect.left;
        guideView.showRoundRectAt(10, l-20, rect.top-10, rect.width()+40, rect.height()+20);
        // Translation is shown before the translate view's screen position is read, and the prompt
        // is placed from that position.
        activity.showTranslate(trackInfo.track_genre);
        int[] loc = new int[2];
        View translateView = activity.getTranslateView();
        translateView.getLocationOnScreen(loc);
        // The prompt sits 300 left of the translate view and 20 below its bottom; for example a
        // view at (700, 100) with height 50 puts it at (400, 170).
        int x = loc[0] - 300;
        int y = loc[1] + translateView.getHeight() + 20;
        guideView.showImageAt(R.drawable.ic_prompt_step1, x, y);
        guideView.showTextAt("这里查看同步翻译哦！", x + 93, y + 110, 281, 28, 0xffffffff);
        // No tap target is registered in this step, so the next button advances.
        stepText.setText("(5/7)");
    }

    private void showStep6() {
        guideView.clean();

        guideImageView2.setVisibility(View.VISIBLE);
        guideTextView2.setVisibility(View.VISIBLE);
        // The GIF plays a single loop; if loading fails the error is only printed and the step
        // goes on without the animation.
        try {
            GifDrawable gifDrawable = new GifDrawable(activity.getResources(), R.drawable.gif_guide_click_good);
            gifDrawable.setLoopCount(1);
            gifDrawable.start();
            guideImageView2.setImageDrawable(gifDrawable);
        } catch (IOException e) {
            e.printStackTrace();
        }

        activity.showTranslate(null);
        guideView.showImageAt(R.drawable.ic_prompt_step2, 100, 200);
        guideView.showTextAt("点这里可以连读，快来点我吧！", 199, 269, 225, 28, 0xffffffff);
        guideView.showRoundRectAt(10, 52, 417, 104, 104);
        guideView.showImageAnimate(R.drawable.ic_finger_1, 65, 457, 125, 517, 1000);
        guideView.setTapListener(52, 417, 104, 104, new GuideView.OnTapListener() {
            @Override
            public void onTap() {
                nextStep();
            }
        });
        stepText.setText("(6/7)");
    }

    private void showStep7() {
        guideView.clean();

        guideImageView2.setVisibility(View.GONE);
        guideTextView2.setVisibility(View.GONE);
        // Calls continueRead, then highlights two buttons: tapping the upper one calls
        // playPausePress and stays on this step, tapping the lower one advances to the finish
        // card.
        activity.continueRead();
        guideView.showRoundRectAt(10, 52, 487, 104, 104);
        guideView.showRoundRectAt(10, 52, 951, 104, 104);
        guideView.showImageAt(R.drawable.ic_prompt_step2, 128, 274);
        guideView.showTextAt("单击这里可以暂停连读哦", 238, 348, 168, 28, 0xffffffff);
        guideView.showImageAt(R.drawable.ic_prompt_step2, 128, 753);
        guideView.showTextAt("点击这里可以结束连读回到点读模式哦！", 228, 827, 281, 28, 0xffffffff);
        guideView.showImageAnimate(R.drawable.ic_finger_1, 88, 543, 148, 603, 1000);
        guideView.setTapListener(52, 487, 104, 104, new GuideView.OnTapListener() {
            @Override
            public void onTap() {
                activity.playPausePress();
            }
        });
        guideView.setTapListener(52, 951, 104, 104, new GuideView.OnTapListener() {
            @Override
            public void onTap() {
                nextStep();
            }
        });
        stepText.setText("(7/7)");
    }

    private void showStep8() {
        guideView.clean();
        // resetNormal runs before the finish card is drawn; btn3 gets a new label here and, since
        // step is now MAX_STEP, its next tap makes nextStep hide the guide.
        activity.resetNormal();
        guideImageView.setImageResource(R.drawable.img_guide_finish_new);
        guideImageView.setVisibility(View.VISIBLE);
        stepText.setVisibility(View.GONE);
        guideBtn3.setText("我知道了");
        finishText.setVisibility(View.VISIBLE);
    }

    public int getStep() {
        return step;
    }

    /**
     * Each call advances one step, and at MAX_STEP hides the guide instead, leaving step at 8.
     * Steps that skip themselves call back into this method, so one call can run through several
     * steps.
     */
    public void nextStep() {
        if (step == MAX_STEP) {
            hideGuide();
            return;
        }
        step++;
        if (step == 1) {
            showStep1();
        } else if (step == 2) {
            showStep2();
        } else if (step == 3) {
            showStep3();
        } else if (step == 4) {
            showStep4();
        } else if (step == 5) {
            showStep5();
        } else if (step == 6) {
            showStep6();
        } else if (step == 7) {
            showStep7();
        } else if (step == 8) {
            showStep8();
        }
    }
    
    /**
     * Does not reset step; showGuide does that when the guide is shown again.
     */
    public void hideGuide() {
        guideLayout.setVisibility(View.GONE);
        activity.showTranslate(null);
        activity.resetNormal();
    }
}
