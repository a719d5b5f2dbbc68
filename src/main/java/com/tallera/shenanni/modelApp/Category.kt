package com.tallera.shenanni.modelApp

/**
 * One custom ad, as the stored ads list holds it. Banner and icon are paths under
 * CustomUtility.SS_Primary.
 */
class Category(
    var app_name: String = "",
    var app_content: String = "",
    var app_banner: String = "",
    var app_package: String = "",
    var app_image: String = ""
)
