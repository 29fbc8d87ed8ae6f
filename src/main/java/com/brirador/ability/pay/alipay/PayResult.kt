/*
 * Copies the three fields out of the raw map once at construction. A null map or a missing key
 * leaves that field null, and the private setters keep the fields read-only for callers.
 */
package com.brirador.ability.pay.alipay

/**
 * 支付宝 payV2 的返回：resultStatus（9000 成功，6001 取消…）、result、memo
 */
class PayResult(rawResult: Map<String, String>?) {

    var resultStatus: String? = rawResult?.get("resultStatus")
        private set
    var result: String? = rawResult?.get("result")
        private set
    var memo: String? = rawResult?.get("memo")
        private set

    override fun toString(): String = "resultStatus={$resultStatus};memo={$memo};result={$result}"
}
