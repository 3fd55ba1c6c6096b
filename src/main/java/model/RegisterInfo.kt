package model

/**
 * 注册接口返回的数据（ApiInterface.register 的结果类型）
 */
class RegisterInfo
