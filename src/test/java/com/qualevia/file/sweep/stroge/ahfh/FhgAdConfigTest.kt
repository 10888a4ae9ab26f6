package com.qualevia.file.sweep.stroge.ahfh

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FhgAdConfigTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun builtInConfigGivesTheOpenAdOfTheSplashSlot() {
        val list = FhgAdConfig.getFhgAdConfig(app, FhgAdConfig.HARBOR_CONFIG_INIT_ACT)
        assertEquals(1, list.size)
        assertEquals(FhgAdConfig.HARBOR_CONFIG_NAME_OPEN, list[0].name)
        assert(list[0].value.isNotEmpty())
    }
}
