/*
 * Holds a required program id and warning message on top of whatever SessionForm supplies.
 */
package com.galravan.kaco.common.bean.forms

class WarnAuthorForm(
        var programId: Long,

        var warnMsg: String
) : SessionForm()
