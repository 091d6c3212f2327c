package com.galravan.kaco.common.bean.beans

//月度pk结果事件参数
class MonthPKResultEvent(var top: String? = "", var type: String? = "")
