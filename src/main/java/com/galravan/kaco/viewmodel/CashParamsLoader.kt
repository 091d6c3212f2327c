package com.galravan.kaco.viewmodel

/**
 * 按地区与提现方式拉取提现参数(account/withdraw/params)，结果写入 MineViewModel.cashParams。
 * The form carries the country as name and the pay type in its second field, as getCashParams sends it.
 */
internal fun CashParamsLoader(viewModel: MineViewModel, country: String, payType: String) {
    viewModel.getCashParams(country, payType)
}
