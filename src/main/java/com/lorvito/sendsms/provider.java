/*
 * Holds a provider's country, name, MCC and MNC; toString yields "country -- name", or " " for an
 * empty country.
 */
package com.lorvito.sendsms;

class provider
	{
	String name;
	String country;
	String mcc;
	String mnc;

	public provider( String c, String n, String m, String o)
		{
		country = c;
		name    = n;
		mcc     = m;
		mnc     = o;
		}


	public String toString()
		{
		if (country.length() == 0 )
			return " ";
		return country + " -- " + name;
		}
	}
