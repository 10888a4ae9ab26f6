/*
 * Runs a loading screen whose main-looper handler drives two messages: 980 advances a 0 to 100
 * counter and 999 starts a spinning image. When the counter reaches 100, the tick moves on to
 * HarborContentSideActivity unless handOverToFhgAd has already cleared mOnceFhgAd. In that case
 * the open ad's dismiss or failure callback moves on instead. nextFhgActivity records a pending
 * move when the app is not visible or the activity is ending, and onResume retries it. onResume
 * can also re-show the ad, which takes priority over the pending move. The indexHarbor and
 * fromHarbor extras are passed on to the next screen.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.ahfh.FhgAdConfig
import com.qualevia.file.sweep.stroge.ahfh.FhgManagerOpenAdContent
import com.qualevia.file.sweep.stroge.data.DataCollectionFhg
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborInitSideBinding
import com.qualevia.file.sweep.stroge.other.ActivityLifecycleDeal

class HarborInitSideActivity : BaseHarborAppActivity<ActivityHarborInitSideBinding>() {
    private var mCreateTime=0L
    private var mInitFhgPause:Boolean = false
    private var mHarborCurProgress = 0  // 0 ~ 100
    /**
     * A fromHarbor value of "bb" triggers the show and click events. A missing extra leaves the
     * previous value in place.
     */
    private var fromHarbor:String="aa"
    private var indexHarbor:Long=0
    /**
     * Set by the ad's show-again callback and consumed once in onResume.
     */
    private var mShowFhgAdAgain:Boolean=false
    private var mSpinAnimator:ObjectAnimator?=null

    /**
     * Uses the main looper, so handleMessage can touch views and the counter without locking.
     */
    private val mFhgHandler=object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when(msg.what){
                // progress tick
                980-> {
                    // While the activity is paused, the tick re-polls every 100 ms without
                    // advancing, so progress freezes in the background.
                    if (mInitFhgPause) {
                        sendEmptyMessageDelayed(980,100)
                    } else {
                        // At 100 the tick stops rescheduling; it navigates only if
                        // handOverToFhgAd has not passed navigation to the ad callbacks.
                        if (mHarborCurProgress >= 100) {
                            if(mOnceFhgAd){
                                nextFhgActivity()
                            }
                        } else {
                            // From the first tick at 450 ms, the 100th increment lands at 450 + 99
                            // × 582 = 58,068 ms. The navigating tick follows at 58,650 ms, not
                            // counting pauses.
                            mHarborCurProgress++
                            sendEmptyMessageDelayed(980,582)
                        }
                    }
                }
                // loading animation
                999 -> {
                    // Sent once, 40 ms after go. This is a one-second full turn that repeats
                    // forever and is kept so onDestroy can cancel it.
                    val animator = ObjectAnimator.ofFloat(mActivityBinding.ivInitShow, "rotation",0f, 360f)
                    mSpinAnimator = animator
                    animator.duration=1000
                    animator.repeatCount =ObjectAnimator.INFINITE
                    animator.start()
                }
            }
        }
    }

    /**
     * Stays true unless handOverToFhgAd runs, which passes navigation from the 100% tick to the ad
     * callbacks.
     */
    var mOnceFhgAd:Boolean=true
    private var notHarborStartActivity:Boolean=false
    override fun initBinding(): ActivityHarborInitSideBinding {
        return ActivityHarborInitSideBinding.inflate(layoutInflater)
    }

    override fun go() {
        mCreateTime=System.currentTimeMillis()
        if(intent!=null){
            // A missing extra gives 0.
            indexHarbor = intent.getLongExtra("indexHarbor", 0)
            intent.getStringExtra("fromHarbor")?.let {
                fromHarbor = it
            }
            if(fromHarbor=="bb"){
                DataCollectionFhg.fhgNotifyTotal(this, "fhg_show")
                DataCollectionFhg.fhgNotifyClick(this, "fhg_click")
            }

        }
        mFhgHandler.sendEmptyMessageDelayed(980, 450)
        mFhgHandler.sendEmptyMessageDelayed(999, 40)
    }

    private fun showFhgAdForThis(){
        // Success does nothing, so the screen waits for dismissal. Dismissal and failure both move
        // on.
        FhgManagerOpenAdContent.showFhgAd(this,"fhgAA",object :
            FhgAdConfig.AdFhgShowListener {
            override fun fhgAdDismiss() {
                nextFhgActivity()
            }

            override fun fhgAdShowSuccess() {

            }

            override fun fhgAdShowFailed() {
                nextFhgActivity()
            }

            override fun fhgAdShowAgain() {
                mShowFhgAdAgain = true
            }

        })
    }

    fun handOverToFhgAd(isShowCache: Boolean){
        // Cleared before the ad is shown so that a tick reaching 100 cannot also navigate.
        mOnceFhgAd=false
        showFhgAdForThis()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later intent reads see this one. The extras are re-read as
        // in go, but the ticks are not restarted.
        setIntent(intent)
        if(intent!=null){
            indexHarbor = intent.getLongExtra("indexHarbor", 0)
            intent.getStringExtra("fromHarbor")?.let {
                fromHarbor = it
            }
            if(fromHarbor=="bb"){
                DataCollectionFhg.fhgNotifyTotal(this, "fhg_show")
                DataCollectionFhg.fhgNotifyClick(this, "fhg_click")
            }

        }
    }

    fun nextFhgActivity(){
        // Marks the move as pending for onResume instead of starting an activity while hidden or
        // ending.
        if(!ActivityLifecycleDeal.mAppVisible||isFinishing||isDestroyed){
            notHarborStartActivity=true
            return
        }

        val intent = Intent(this, HarborContentSideActivity::class.java)
        intent.putExtra("indexHarbor",indexHarbor)
        intent.putExtra("fromHarbor",fromHarbor)
        startActivity(intent)
        // Finishing removes the loading screen, so back does not return to it.
        finish()
    }


    override fun onResume() {
        super.onResume()
        // Lets the waiting tick advance again on its next 100 ms poll.
        mInitFhgPause = false
        if(mShowFhgAdAgain){
            showFhgAdForThis()
            mShowFhgAdAgain = false
            return
        }
        if(notHarborStartActivity){
            nextFhgActivity()
            return
        }
    }

    override fun onPause() {
        // Set before super.onPause so that a tick firing during the pause sees it.
        mInitFhgPause = true
        super.onPause()
    }

    override fun onDestroy() {
        // Drops pending ticks and the spin message and stops the spin, so nothing runs after destroy.
        mFhgHandler.removeCallbacksAndMessages(null)
        mSpinAnimator?.cancel()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result for request code 159 moves on regardless of resultCode or data.
        if (requestCode == 159) {
            nextFhgActivity()
        }
    }
}
