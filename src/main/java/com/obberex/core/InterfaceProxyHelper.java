/*
 * Turns a pair of long handles into a dynamic proxy for a given interface and sends its calls to a
 * native method. decode separately XORs a string char by char against a table it builds lazily.
 * The proxy answers equals and hashCode in Java from the two handles, so two proxies over the same
 * pair compare equal. Every other method name goes to nativeInvoke together with the handles and
 * arguments.
 */
package com.obberex.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class InterfaceProxyHelper implements InvocationHandler
{
	public static char[] decodeTable;
	public static String decode(String string)
	{ 
		// The table is filled on the first call and reused afterwards; inputs longer than 32767
		// chars index past it and throw ArrayIndexOutOfBoundsException.
		if (decodeTable == null)
		{
			int stateVal = 3;
			decodeTable = new char[32767];
			for (int i = 0; i < 32767; i++)
			{
				stateVal += stateVal ^ i; 
				stateVal = (stateVal + 87) % 63; 
				decodeTable[i] = (char)(stateVal);
			}
		}

		char[] str = new char[string.length()];
		char[] testArray = string.toCharArray();
		for(int i = 0; i < string.length(); i++)
		{
			str[i] += testArray[i]^decodeTable[i];
		}

		return new String(str);
	}

	private final long handleHigh;
	private final long handleLow;
	
	private InterfaceProxyHelper(final long handleHigh, final long handleLow) {
		this.handleHigh = handleHigh;
		this.handleLow = handleLow;
	}
	
	public static Object createInterfaceProxy(final long handleHigh, final long handleLow, final Class<?> iface) {
		InterfaceProxyHelper interfaceProxyHelper = new InterfaceProxyHelper(handleHigh, handleLow);
		return Proxy.newProxyInstance(InterfaceProxyHelper.class.getClassLoader(), new Class[]{ iface }, interfaceProxyHelper);
	}
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null || getClass() != obj.getClass())
			return false;
		
		final InterfaceProxyHelper other = (InterfaceProxyHelper)obj;
		return this.handleHigh == other.handleHigh && this.handleLow == other.handleLow;
	}
	
	@Override
	public int hashCode() {
		int result = Long.valueOf(handleHigh).hashCode();
		result = 31 * result + Long.valueOf(handleLow).hashCode();
		return result;
	}
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		// Matching is by name alone, so any interface method called equals or hashCode is handled
		// here whatever its parameters; native code also receives only the name, not the parameter
		// types.
		if(method.getName().equals("equals"))
			return args[0] != null && Proxy.isProxyClass(args[0].getClass()) && equals(Proxy.getInvocationHandler(args[0]));
		if(method.getName().equals("hashCode"))
			return hashCode();
		return nativeInvoke(handleHigh, handleLow, method.getName(), args);
	}
	
	private static native Object nativeInvoke(final long handleHigh, final long handleLow, final String method, final Object[] args);
}
