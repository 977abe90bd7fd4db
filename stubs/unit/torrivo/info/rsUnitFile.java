/*
 * Stand-in part of the storage unit (library sswnm): reads the unit's configuration data file
 * (stubs/unit/unit.txt) into the model objects of torrivo.info. Not the unit's own code.
 *
 * File form, one entry a line, nesting by indentation, '#' starts a comment line:
 *   field : Class      create a torrivo.info.Class and set it into the field of the enclosing object
 *   field + Class      create a torrivo.info.Class and append it to the vector field
 *   field = value      set a plain field (number, boolean, character, text, date yyyy-MM-dd HH:mm)
 *   field += value     append a plain value to the vector field (Integer when it is a number)
 * The lines indented below a created object fill that object.
 */
package torrivo.info;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;

class rsUnitFile
{
	// Read the file into the given root object
	static void read(String strFile,Object oRoot) throws IOException
	{
		ArrayList alStack = new ArrayList();		// open objects, with their indents
		ArrayList alIndent = new ArrayList();
		alStack.add(oRoot);
		alIndent.add(new Integer(-1));
		BufferedReader br = new BufferedReader(new FileReader(strFile));
		try
		{
			String strLine;
			int iLine = 0;
			while ((strLine = br.readLine()) != null)
			{
				iLine++;
				String strTrim = strLine.trim();
				if (strTrim.length() == 0 || strTrim.startsWith("#")) continue;
				int iIndent = strLine.indexOf(strTrim.charAt(0));
				while (((Integer) alIndent.get(alIndent.size()-1)).intValue() >= iIndent)
				{
					alStack.remove(alStack.size()-1);
					alIndent.remove(alIndent.size()-1);
				}
				Object oOwner = alStack.get(alStack.size()-1);
				try
				{
					Object oNew = entry(oOwner,strTrim);
					if (oNew != null)
					{
						alStack.add(oNew);
						alIndent.add(new Integer(iIndent));
					}
				}
				catch (Exception e)
				{
					throw new IOException(strFile + ":" + iLine + ": " + e,e);
				}
			}
		}
		finally
		{
			br.close();
		}
	}
	// Handle one entry; returns the created object, or null for a plain value
	private static Object entry(Object oOwner,String strEntry) throws Exception
	{
		int iEq = strEntry.indexOf('=');
		int iColon = strEntry.indexOf(':');
		int iPlus = strEntry.indexOf('+');
		int iOp = minPos(iEq,minPos(iColon,iPlus));
		String strName = strEntry.substring(0,iOp).trim();
		Field f = field(oOwner.getClass(),strName);
		if (iOp == iEq)
		{
			f.set(oOwner,value(f.getType(),strEntry.substring(iEq+1).trim()));
			return null;
		}
		if (iOp == iPlus && iPlus+1 == iEq)
		{
			String strVal = strEntry.substring(iEq+1).trim();
			vector(oOwner,f).addElement(isNumber(strVal) ? (Object) Integer.valueOf(strVal) : strVal);
			return null;
		}
		Object oNew = create(strEntry.substring(iOp+1).trim());
		if (iOp == iColon) f.set(oOwner,oNew);
		else vector(oOwner,f).addElement(oNew);
		return oNew;
	}
	private static int minPos(int i1,int i2)
	{
		if (i1 < 0) return i2;
		if (i2 < 0) return i1;
		return Math.min(i1,i2);
	}
	private static boolean isNumber(String strVal)
	{
		return strVal.matches("-?[0-9]+");
	}
	// Create a model object through its own no-argument constructor
	static Object create(String strClass) throws Exception
	{
		Constructor c = Class.forName("torrivo.info." + strClass).getDeclaredConstructor();
		c.setAccessible(true);
		return c.newInstance();
	}
	// Find a field in the class or its superclasses
	static Field field(Class c,String strName) throws NoSuchFieldException
	{
		for (Class cl = c; cl != null; cl = cl.getSuperclass())
		{
			try
			{
				Field f = cl.getDeclaredField(strName);
				f.setAccessible(true);
				return f;
			}
			catch (NoSuchFieldException e) { }
		}
		throw new NoSuchFieldException(c.getName() + "." + strName);
	}
	private static Vector vector(Object oOwner,Field f) throws Exception
	{
		Vector v = (Vector) f.get(oOwner);
		if (v == null)
		{
			v = new rsInfoVector(4,4);
			f.set(oOwner,v);
		}
		return v;
	}
	// Convert a plain value to the field's type
	private static Object value(Class t,String s) throws Exception
	{
		if (t == short.class) return Short.valueOf(s);
		if (t == int.class) return Integer.valueOf(s);
		if (t == long.class) return Long.valueOf(s);
		if (t == double.class) return Double.valueOf(s);
		if (t == boolean.class) return Boolean.valueOf(s);
		if (t == char.class) return new Character(s.length() > 0 ? s.charAt(0) : ' ');
		if (t == rsSimpleDate.class)
			return new rsSimpleDate(new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s));
		return s;
	}
}
