/*
 * Rates a password as weak, medium or strong from its length and the character classes it
 * contains, and logs a hint that matches the rating. showPasswordStrengthHint calls
 * checkPasswordStrength and only writes to the debug log.
 */
package com.brirador.core.utils

import com.orhanobut.logger.Logger

object PasswordUtils {
    // 密码强度的枚举类型
    enum class PasswordStrength(val text: String) {
        WEAK("弱"),
        MEDIUM("中"),
        STRONG("强")
    }

    // 检测密码强度的方法
    fun checkPasswordStrength(password: String): PasswordStrength {
        // 密码长度不超过6位，返回弱
        if (password.length <= 6) {
            return PasswordStrength.WEAK
        }

        // 定义特殊字符集合
        val specialChar = "*[()`!@#\$%^&*_\\-+=|{}\\[\\]:;'<>,.?/].*".toSet()

        // 判断密码是否包含数字，字母和特殊字符
        val hasDigit = password.any { it.isDigit() }
        val hasLetter = password.any { it.isLetter() }
        val hasSpecial = password.any { it in specialChar }

        // 根据密码的组合情况，返回对应的强度枚举值
        // 如果密码长度大于6，包含数字、字母和特殊字符，则返回强
        if (password.length > 6 && hasDigit && hasLetter && hasSpecial) {
            return PasswordStrength.STRONG
        }
        // 如果密码长度大于6，包含数字或字母，则返回中
        else if (password.length > 6 && (hasDigit || hasLetter)) {
            return PasswordStrength.MEDIUM
        }
        // 否则返回弱
        else {
            return PasswordStrength.WEAK
        }
    }

    // 根据密码强度显示提示信息的方法
    fun showPasswordStrengthHint(password: String) {
        // 获取密码的强度
        val strength = checkPasswordStrength(password)
        // 根据不同的强度，显示不同的提示信息
        when (strength) {
            PasswordStrength.WEAK -> {
                Logger.d("密码强度：${strength.text}，请使用更复杂的密码")
            }
            PasswordStrength.MEDIUM -> {
                Logger.d("密码强度：${strength.text}，可以使用更多的特殊字符")
            }
            PasswordStrength.STRONG -> {
                Logger.d("密码强度：${strength.text}，恭喜你，密码很安全")
            }
        }
    }
}
