/*
 * Settings screen that shows a fixed version label and opens the policy or device-info screen from
 * its rows. Those screens start without finishing this one, so pressing back returns here.
 */
package com.qualevia.file.sweep.stroge.activity.other

import android.content.Intent
import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborSettingSideBinding

class HarborSettingSideActivity : BaseHarborAppActivity<ActivityHarborSettingSideBinding>() {
    override fun initBinding(): ActivityHarborSettingSideBinding {
        return ActivityHarborSettingSideBinding.inflate(layoutInflater)
    }

    override fun go() {
        mActivityBinding.apply {
            sideTitle.ivPrevious.setOnClickListener {
                finish()
            }

            // The version label is a literal rather than a value read from package info, so it
            // changes only when this line is edited.
            tvVersionName.text="2.5"

            llFhpPolicy.setOnClickListener {
                val intent=Intent(this@HarborSettingSideActivity,HarborPolicySideActivity::class.java)
                startActivity(intent)
            }

            llFhpDeviceInfo.setOnClickListener {
                val intent=Intent(this@HarborSettingSideActivity,HarborDeviceInfoSideActivity::class.java)
                startActivity(intent)
            }
        }
    }
}
