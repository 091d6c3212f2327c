/*
 * Data holder of four fields, defaulting to empty strings or zero.
 */
package com.galravan.kaco.common.bean.beans

data class AgentInfo(var status: String = "",var inviteId: Long = 0,var agentName: String = "",var agentMobile: String = "")
