/*
 * Shows an end-of-game result as one to five chocolate images plus a message image, chosen from
 * the correct-answer count passed in the launching Intent. onCreate derives the rating, fills and
 * animates the matching image slots, then wires two buttons. Home closes the screen. Restart
 * relaunches the practice activity named by the SUBCLASS extra and hands the CLASS extra back to
 * it. The shown images pulse indefinitely because the zoom-out and zoom-in animations each restart
 * the other from their end callbacks, and back presses are swallowed so the buttons are the only
 * way out.
 */
package com.pellania.fruitsveg;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class ResultRating extends Activity {
        /**
         * Five rating slots, the message image and the two navigation buttons, all looked up once
         * in onCreate.
         */
        public ImageView image1, image2, image3, image4,image5, messageImage,homeButton,restartButton;
        /**
         * Number of filled slots; every branch compares it with a whole number from 1 to 5, so any
         * other value leaves all slots and the message image as the layout defines them.
         */
        public float rating;
        /**
         * One zoom-in and three separately loaded instances of the same zoom-out resource; only
         * zoomInAnimation and zoomOutAnimation get listeners, so those two drive the repeating
         * pulse.
         */
        public Animation zoomInAnimation, zoomOutAnimation,zoomOutAnimation2,zoomOutAnimation3;
        public int correctCount;
        public String className,subClassName;
        /**
         * Kept as a field so the anonymous restart listener can assign it before launching.
         */
        public Intent nextIntent;

        @Override
        public void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                setContentView(R.layout.game_over);
                // On API 21 and later the status and navigation bars are made transparent over a
                // black window background; older versions keep the theme's bars.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        Window window = this.getWindow();
                       Drawable drawable = getResources().getDrawable(R.color.BLACK);
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                        window.setNavigationBarColor(getResources().getColor(android.R.color.transparent));
                        window.setBackgroundDrawable(drawable);
                }
                homeButton = findViewById(R.id.ivHome);
                restartButton = findViewById(R.id.ivRestart);
                image1 = findViewById(R.id.iv1);
                image2 = findViewById(R.id.iv2);
                image3 = findViewById(R.id.iv3);
                image4 = findViewById(R.id.iv4);
                image5 = findViewById(R.id.iv5);
                messageImage = findViewById(R.id.ivMSG);
                zoomInAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_in);
                zoomOutAnimation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_out);
                zoomOutAnimation2 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_out);
                zoomOutAnimation3 = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.zoom_out);

                // getExtras() must be non-null here, so every caller has to send extras; CLASS and
                // SUBCLASS are also read now but only used later by the restart button.
                correctCount = getIntent().getExtras().getInt("CORRECT");
                className = getIntent().getExtras().getString("CLASS");
                subClassName = getIntent().getExtras().getString("SUBCLASS");
                // Both operands are ints, so the division result is already whole when Math.ceil
                // sees it: 10 correct gives 5, 7 gives 3, 1 gives 0.
                rating = (float) Math.ceil(correctCount/2);

                // Each branch fills slots 1 through rating and picks a message, msg5 for one image
                // down to msg1 for five; slots 4 and 5 reuse zoomOutAnimation and
                // zoomOutAnimation2, so several views share one Animation instance.
                if(rating == 1){
                        image1.setImageResource(R.drawable.chocolate);
                        // Starting before the listeners are attached further down still works,
                        // because the animation only begins running on a later frame.
                        image1.startAnimation(zoomOutAnimation);
                        messageImage.setImageResource(R.drawable.msg5);
                }else if(rating == 2){
                        image1.setImageResource(R.drawable.chocolate);
                        image2.setImageResource(R.drawable.chocolate);
                        image1.startAnimation(zoomOutAnimation);
                        image2.startAnimation(zoomOutAnimation2);
                        messageImage.setImageResource(R.drawable.msg4);
                }else if(rating == 3){
                        image1.setImageResource(R.drawable.chocolate);
                        image2.setImageResource(R.drawable.chocolate);
                        image3.setImageResource(R.drawable.chocolate);
                        image1.startAnimation(zoomOutAnimation);
                        image2.startAnimation(zoomOutAnimation2);
                        image3.startAnimation(zoomOutAnimation3);
                        messageImage.setImageResource(R.drawable.msg3);

                }else if(rating == 4){
                        image1.setImageResource(R.drawable.chocolate);
                        image2.setImageResource(R.drawable.chocolate);
                        image3.setImageResource(R.drawable.chocolate);
                        image4.setImageResource(R.drawable.chocolate);
                        image1.startAnimation(zoomOutAnimation);
                        image2.startAnimation(zoomOutAnimation2);
                        image3.startAnimation(zoomOutAnimation3);
                        image4.startAnimation(zoomOutAnimation);
                        messageImage.setImageResource(R.drawable.msg2);

                }else if(rating == 5){
                        image1.setImageResource(R.drawable.chocolate);
                        image2.setImageResource(R.drawable.chocolate);
                        image3.setImageResource(R.drawable.chocolate);
                        image4.setImageResource(R.drawable.chocolate);
                        image5.setImageResource(R.drawable.chocolate);
                        image1.startAnimation(zoomOutAnimation);
                        image2.startAnimation(zoomOutAnimation2);
                        image3.startAnimation(zoomOutAnimation3);
                        image4.startAnimation(zoomOutAnimation);
                        image5.startAnimation(zoomOutAnimation2);
                        messageImage.setImageResource(R.drawable.msg1);

                }

                // Finishing returns to the activity below this one in the back stack.
                homeButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                                finish();
                        }
                });
                // The practice screen is chosen by exact comparison of SUBCLASS with three names,
                // and the same CLASS value is forwarded to it.
                restartButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                           if(subClassName.equals("Practice1")){
                                nextIntent = new Intent(ResultRating.this, Practice1.class);
                            }else if(subClassName.equals("Practice2")){
                                nextIntent = new Intent(ResultRating.this, Practice2.class);
                            }else if(subClassName.equals("Practice3")){
                                nextIntent = new Intent(ResultRating.this, Practice3.class);
                            }
                            nextIntent.putExtra("CLASS",className);
                            // This screen is finished before the practice activity starts, so
                            // going back from the new practice screen does not land on this result
                            // screen.
                            finish();
                            startActivity(nextIntent);
                        }
                });
                // When a zoom-in ends, every filled slot is switched back to zoomOutAnimation,
                // which together with the listener below forms an endless out-in cycle.
                zoomInAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                                if(rating == 1){
                                        image1.startAnimation(zoomOutAnimation);
                                }else if(rating == 2){
                                        image1.startAnimation(zoomOutAnimation);
                                        image2.startAnimation(zoomOutAnimation);
                                }else if(rating == 3){
                                        image1.startAnimation(zoomOutAnimation);
                                        image2.startAnimation(zoomOutAnimation);
                                        image3.startAnimation(zoomOutAnimation);
                                }else if(rating == 4){
                                        image1.startAnimation(zoomOutAnimation);
                                        image2.startAnimation(zoomOutAnimation);
                                        image3.startAnimation(zoomOutAnimation);
                                        image4.startAnimation(zoomOutAnimation);

                                }else if(rating == 5){
                                        image1.startAnimation(zoomOutAnimation);
                                        image2.startAnimation(zoomOutAnimation);
                                        image3.startAnimation(zoomOutAnimation);
                                        image4.startAnimation(zoomOutAnimation);
                                        image5.startAnimation(zoomOutAnimation);
                                }
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                });

                // Only this zoom-out instance has a listener; slots started on zoomOutAnimation2
                // or zoomOutAnimation3 rejoin the cycle here, because this callback restarts every
                // filled slot with zoomInAnimation.
                zoomOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }
                        @Override
                        public void onAnimationEnd(Animation animation) {
                                if(rating == 1){
                                        image1.startAnimation(zoomInAnimation);
                                }else if(rating == 2){
                                        image1.startAnimation(zoomInAnimation);
                                        image2.startAnimation(zoomInAnimation);
                                }else if(rating == 3){
                                        image1.startAnimation(zoomInAnimation);
                                        image2.startAnimation(zoomInAnimation);
                                        image3.startAnimation(zoomInAnimation);
                                }else if(rating == 4){
                                        image1.startAnimation(zoomInAnimation);
                                        image2.startAnimation(zoomInAnimation);
                                        image3.startAnimation(zoomInAnimation);
                                        image4.startAnimation(zoomInAnimation);

                                }else if(rating == 5){
                                        image1.startAnimation(zoomInAnimation);
                                        image2.startAnimation(zoomInAnimation);
                                        image3.startAnimation(zoomInAnimation);
                                        image4.startAnimation(zoomInAnimation);
                                        image5.startAnimation(zoomInAnimation);
                                }
                        }
                        @Override
                        public void onAnimationRepeat(Animation animation) {
                        }
                });
        }

    /**
     * Left empty so the back button does nothing; the player must leave through home or restart.
     */
    @Override
    public void onBackPressed() {

    }
}
