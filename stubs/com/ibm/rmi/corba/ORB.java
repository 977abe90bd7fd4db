/*
 * Stand-in for the vendor ORB class com.ibm.rmi.corba.ORB that rsCheckServer casts its ORB to. It
 * hands all work on to glassfish-corba's ORB through com.sun.rmi.corba.ORB.
 */
package com.ibm.rmi.corba;

public class ORB extends com.sun.rmi.corba.ORB
{
}
