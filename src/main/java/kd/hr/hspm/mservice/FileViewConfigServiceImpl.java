/*
 * Finds the file-view template in effect now. Among the views that share a fileviewcardid, it
 * picks the one with the latest starttime that is not after the current time, and returns only its
 * id, card id and starttime.
 */
package kd.hr.hspm.mservice;

import static kd.hr.hspm.mservice.HSPMServiceImpl.*;

import java.util.*;

import kd.bos.orm.EntityStore;
import kd.hr.hspm.mservice.api.IFileViewConfigService;

/**
 * 档案卡视图模板查询服务实现
 *
 */
public class FileViewConfigServiceImpl implements IFileViewConfigService {

	@Override
	public Map<String, Object> getFileViewByFileId(Map<String, Object> param) {
		// A view starting exactly now counts as in effect. If no view has started, pick gets null
		// and returns an empty map. A null starttime throws NullPointerException.
		return pick(EntityStore.query("hspm_fileview", mapOf("fileviewcardid", param.get("fileviewcardid"))).stream()
				.filter(view -> !((Date) view.get("starttime")).after(new Date()))
				.max(Comparator.comparing(view -> (Date) view.get("starttime"))).orElse(null), "id", "fileviewcardid", "starttime");
	}

	@Override
	public Map<String, Object> getFileViewById(Map<String, Object> param) {
		// The id is only used to find the card id. The result can therefore be another view of the
		// same card: in the test, id 120 yields view 121.
		return EntityStore.query("hspm_fileview", mapOf("id", param.get("id"))).stream().map(this::getFileViewByFileId).findFirst()
				.orElse(new HashMap<>());
	}
}
