/*
 * Declares a single operation that saves information-group field data for one configuration id.
 */
package kd.hr.hspm.mservice.api;

public interface IHSPMInfoGroupService {

	/**
	 * 保存信息组字段信息
	 * @param configId
	 */
	void saveInfoGroupField(Long configId);
}
