package com.torvavel.apiadapter;

/**
 * The channel's entry: every call from the SDK to the channel goes through these adapters.
 */
public interface IAdapterFactory {
	IActivityAdapter adtActivity();

	IUserAdapter adtUser();

	IPayAdapter adtPay();

	IExtendAdapter adtExtend();
}
