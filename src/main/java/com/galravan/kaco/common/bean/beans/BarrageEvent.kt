/*
 * A barrage event record holding an event code, the sender's profile and level fields, and the
 * message content.
 */
package com.galravan.kaco.common.bean.beans

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class BarrageEvent(var eventCode:String="",
                        var userLevel:Int=0,
                        var royalLevel:Int=0,
                        var nickname:String="",
                        var userId:Long=0,
                        var headPic:String="",
                        var royalPic:String="",
                        var content:String="",
                        var anchorLevel:Int=0,
                        var mystery:Boolean=false,
                        var royalDmLevel:Int=0)
