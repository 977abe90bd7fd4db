/*
 * Stand-in for the vendor ORB class com.sun.rmi.corba.ORB that the copy services server casts its
 * ORB to. It hands all work on to glassfish-corba's ORB; com.ibm.CORBA.iiop.ORB extends it.
 */
package com.sun.rmi.corba;

public class ORB extends com.sun.corba.ee.impl.orb.ORBImpl
{
}
