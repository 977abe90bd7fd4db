/*
 * Stand-in for the vendor ORB com.ibm.CORBA.iiop.ORB, the class the copy services programs name in
 * org.omg.CORBA.ORBClass. ORB.init creates it and glassfish-corba's ORB does the work (init,
 * connect, object_to_string, string_to_object). That ORB needs the system property
 * org.glassfish.gmbal.no.multipleUpperBoundsException=true.
 */
package com.ibm.CORBA.iiop;

public class ORB extends com.ibm.rmi.corba.ORB
{
}
