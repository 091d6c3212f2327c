/*
 * ret starts at -1; all other fields, expires_in included, start as empty strings.
 */
package com.galravan.kaco.common.bean.beans

class QQLoginResult {
  var ret=-1//返回码
  var pay_token=""
  var expires_in=""//access_token的有效期，以秒为单位
  var openid=""//用户在本移动应用的openid
  var pfkey=""
  var msg=""//如果ret<0，会有相应的错误信息提示，返回数据全编码。
  var access_token=""
  var pf=""
}
