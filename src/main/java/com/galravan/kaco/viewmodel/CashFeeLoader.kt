package com.galravan.kaco.viewmodel

/**
 * 按提现金额与收款账号查询手续费(account/withdraw/fee)，结果写入 MineViewModel.cashFee。
 * The fee form names the channel (showName): it is the pay type of the chosen receiving account,
 * looked up in the accounts this view model has loaded; the amount is the entered whole number.
 */
internal fun CashFeeLoader(viewModel: MineViewModel, amount: String, accountId: Long) {
    val accounts = viewModel.cashInfo.value?.accountList.orEmpty() + viewModel.accountList.value.orEmpty()
    val showName = accounts.firstOrNull { it.accountId == accountId }?.payType ?: ""
    viewModel.getCashFee(showName, amount.trim().toLongOrNull() ?: 0L)
}
