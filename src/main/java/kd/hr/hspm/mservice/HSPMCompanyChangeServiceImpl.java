/*
 * Moves records to a new company. Each id becomes an update map of id, company and changedate, and
 * the batch goes to HSPMErManFileServiceImpl.update, whose result map is returned unchanged.
 */
package kd.hr.hspm.mservice;

import java.util.*;
import java.util.stream.Collectors;

import kd.hr.hspm.mservice.api.IHSPMCompanyChangeService;

/**
 * 公司变更同步服务实现
 *
 */
public class HSPMCompanyChangeServiceImpl implements IHSPMCompanyChangeService {

	@Override
	public Map<String, Object> companyChangeSync(Set<Long> ids, Long companyId, Date changeDate) {
		return new HSPMErManFileServiceImpl().update(ids.stream().map(id -> HSPMServiceImpl.mapOf("id", id, "company", companyId, "changedate", changeDate))
				.collect(Collectors.toList()));
	}
}
