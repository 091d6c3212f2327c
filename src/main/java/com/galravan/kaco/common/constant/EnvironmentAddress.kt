/*
 * Fixed server and web-page base addresses for test, development and production builds. Only
 * H5_PRODUCT_NAME uses https, and no value ends with a slash, so callers add the separator before
 * a path.
 */
package com.galravan.kaco.common.constant

object EnvironmentAddress {
    const val Environment232 = "http://192.168.96.232"
    const val Environment238 = "http://192.168.96.238"
    const val H5_TEST_NAME_OFFICE232 = "http://office232.dev.example:9205/jcactivity"
    const val H5_TEST_NAME_OFFICE238 = "http://office238.dev.example:9205/jcactivity"
    const val H5_DEVELOP_NAME = "http://office204.dev.example:9205/jcactivity"
    const val H5_PRODUCT_NAME = "https://h5.app.example"
}
