/*
 * Shows the privacy policy screen. go only wires the shared title bar, setting its title text and
 * making the back arrow finish this screen.
 */
package com.qualevia.file.sweep.stroge.activity.other

import com.qualevia.file.sweep.stroge.R
import com.qualevia.file.sweep.stroge.activity.base.BaseHarborAppActivity
import com.qualevia.file.sweep.stroge.databinding.ActivityHarborPolicySideBinding

class HarborPolicySideActivity : BaseHarborAppActivity<ActivityHarborPolicySideBinding>() {
    override fun initBinding(): ActivityHarborPolicySideBinding {
        return ActivityHarborPolicySideBinding.inflate(layoutInflater)
    }

    override fun go() {
        mActivityBinding.apply {
            sideTitle.ivPrevious.setOnClickListener {
                finish()
            }
            sideTitle.tvTitle.text=getString(R.string.app_privacy_policy)
        }
    }
}
