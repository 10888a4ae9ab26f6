package com.qualevia.file.sweep.stroge.utils

/**
 * Shared constant keys; the value below is an identifier string, not a time.
 */
object FileHarborConst {
    //Post permission reject time
    const val POST_PERMISSION_REJECT_TIME = "post_permission_reject_time"
}
