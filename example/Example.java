/*
 * Saves two current records for person 7, with only id 1 primary. It prints the primary record
 * found for id 2, sets dept 9 on record 1 through update, and prints the lookup again.
 */
import java.util.*;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.orm.EntityStore;
import kd.hr.hspm.mservice.*;

/**
 * 示例宿主
 *
 */
public class Example {

	public static void main(String[] args) {
		for (long id = 1; id < 3; id++) {
			DynamicObject row = new DynamicObject();
			row.set("id", id);
			row.set("person", 7L);
			row.set("isprimary", id == 1);
			row.set("iscurrentversion", true);
			EntityStore.save("per_erperson_ext", row);
		}
		// Record 2 is not primary, so the lookup goes through person 7 to reach record 1.
		System.out.println(new HSPMServiceImpl().getPrimaryErmanfFile(2L));
		Map<String, Object> change = new HashMap<>();
		change.put("id", 1L);
		change.put("dept", 9L);
		System.out.println(new HSPMErManFileServiceImpl().update(Arrays.asList(change)));
		System.out.println(new HSPMServiceImpl().getPrimaryErmanfFile(2L));
	}
}
