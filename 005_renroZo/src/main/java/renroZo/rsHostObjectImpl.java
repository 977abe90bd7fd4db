package renroZo;

import java.util.Vector;

class rsHostObjectImpl extends renroZo._rsHostObjectImplBase implements rsHostObject
{
	private String hostname;

	// A list of type rsHostVolumeId which represent all
	// vol ids for this host that should be visible by
	// user req host volume query.
	private Vector volumeList;

	rsHostObjectImpl(String hostname_)
	{
		hostname = hostname_;
		// Starts with room for 100 entries and grows by 100 at a time.
		volumeList = new Vector(100, 100);
	}

	//--------------------------------------------------------------------------
	// inherited from rsHostObject
	public void addVolume(String vpathName, String pcuName,
				  String logicalAddress, String volumeNumber)
	{
		rsHostVolumeId hostVolumeId = new rsHostVolumeId(vpathName, pcuName,
								 logicalAddress, volumeNumber);
		volumeList.addElement(hostVolumeId);
	}

	public String[] getVolumeList()
	{
		// Create a flat array of strings that represent the volume ids.
		// In reality, every nth string is related. For example, the volume id would
		// be formed by:
		//
		// volume_id[m] = vpathName[m] + pcuName[m] + logicalAddress[m] + volumeNumber[m]
		// and
		// n = 4
		//
		String[] volumeIds = new String[volumeList.size() * 4];
		// Volume i fills slots 4i to 4i+3. With 3 volumes the array has 12 entries and the third
		// volume occupies slots 8 to 11. An empty list gives an empty array.
		for (int i = 0; i < volumeList.size(); i++)
		{
			rsHostVolumeId hostVolumeId = (rsHostVolumeId) volumeList.elementAt(i);
			volumeIds[i * 4 + 0] = hostVolumeId.vpathName;
			volumeIds[i * 4 + 1] = hostVolumeId.pcuName;
			volumeIds[i * 4 + 2] = hostVolumeId.logicalAddress;
			volumeIds[i * 4 + 3] = hostVolumeId.volumeNumber;
		}
		return volumeIds;
	}

	public String getHostName()
	{
		return hostname;
	}
}
