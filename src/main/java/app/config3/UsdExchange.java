package app.config3;

/** 换算价值到美元 **/
public class UsdExchange {
}
