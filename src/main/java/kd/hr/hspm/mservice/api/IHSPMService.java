package kd.hr.hspm.mservice.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * 人员信息外部服务接口，提供获取人员或任职经历信息。
 *
 */
public interface IHSPMService {

    /**
     * 通过任职经历id获取人员与岗位任职信息
     *
     * @param erManFileId 记录标识
     * @return map
     */
    Map<String, Object> getErmanfile(Long erManFileId);

    /**
     * 通过人员id、任职经历类型(人员类型)、公司id获取任职经历信息
     *
     * @param personId
     * @param postypeId
     * @param companyId
     * @return
     */
    Map<String, Object> getErmanfileByPersonIdAndPostype(Long personId, Long postypeId, Long companyId);

    /**
     * 根据任职经历ID获取主任职经历实体
     *
     * @param erManFileId 任职经历ID
     * @return DynamicObject(per_erperson_ext), 主任职经历实体
     */
    DynamicObject getPrimaryErmanfFile(Long erManFileId);

    /**
     * 根据任职经历ID列表获取主任职经历
     *
     * @param erManFileIds 任职经历ID列表
     * @return Map<Long, DynamicObject> 主任职经历实体列表, key:任职经历ID
     */
    Map<Long, DynamicObject> listPrimaryErmanFile(List<Long> erManFileIds);

    /**
     * 根据员工ID获取主任职经历实体
     *
     * @param employeeId
     * @return DynamicObject(per_erperson_ext), 主任职经历实体, null未获取到
     */
    DynamicObject getPrimaryErmanfFileByEmployeeId(Long employeeId);

    /**
     * 根据员工ID列表获取主任职经历列表
     *
     * @param employeeIds
     * @return Map<Long, DynamicObject> 主任职经历实体列表, key:员工ID
     */
    Map<Long, DynamicObject> listPrimaryErmanFileByEmployeeIds(List<Long> employeeIds);

    /**
     * 根据任职经历ID列表获取字段信息
     *
     * @param erManFileIds 任职经历ID列表
     * @return List<Map<String, Object>>, 任职经历字段信息, 键值对如下：“id”-》任职经历id，“person”-》人员id
     * “person.name”-》人员姓名，“person.phone”-》联系电话，“person.email”-》邮箱，
     * “company”-》公司id，“company.name”-》公司名称，“cent”-》任职单位id，“cent.name”-》任职单位名称，
     * "dept"-》部门id，“dept.name”-》部门名称，“position”-》岗位id，“position.name”-》岗位名称，
     * “post”-》职位id，“post.name”-》职位名称，“manager”-》上级领导，“businesspartner”-》HR业务伙伴，“leader”-》部门负责人
     */
    List<Map<String, Object>> getCardFields(List<Long> erManFileIds);

    /**
     * 根据任组织经历ID获取任职经历<br/>
     *
     * @param depempIds
     * @return
     */
    DynamicObject[] getErmanFileByDepempId(List<Long> depempIds);

    /**
     * 根据员工工号列表获取对应的主任职信息
     *
     * @param empNumbers 工号列表
     * @return 任职经历, 同工号没有主任职经历
     */
    DynamicObject[] listPrimaryErmanFilesByEmpnumber(List<String> empNumbers);

    /**
     * 根据任职组织关系信息查询任职经历
     *
     * @param empOrgRels
     * @return 返回对应任职信息, 键值说明:<br/>
     * id -> 任职id <br/>
     * iscurrentversion -> 当前版本标示<br/>
     */
    List<Map<String, Object>> getErmanFileIdByEmporgRel(List<Map<String, Object>> empOrgRels);

    /**
     * 根据人员id查询任职经历id
     *
     * @param personIds
     * @param isCurrentVersion
     * @return
     */
    Map<Long, Long> getErmanFileIdByEmployeeId(List<Long> personIds, Boolean isCurrentVersion);


    /**
     * 根据任职组织关系信息查询任职经历
     *
     * @param empOrgRels
     * @return 返回对应任职信息, 键值说明:<br/>
     * id -> 任职id <br/>
     */
    List<Map<String, Object>> getAllErmanFileIdByEmporgRel(List<Map<String, Object>> empOrgRels);

    /**
     * 通过主任职经历id，和页面id 获取有人员组别配置的档案卡信息
     *
     * @param erManFileId 主任职经历id
     * @param pageId      页面id
     * @return 人力云人员组别配置信息；
     * name：配置名称
     * id：配置id
     */
    Map<String, Object> jumpErManFileDetail(long erManFileId, String pageId);

    /**
     * 通过配置id 和页面id，获取人员组别配置的档案卡信息
     *
     * @param infoGroupId 配置id
     * @param pageId      页面id
     * @return 人员组别档案卡配置信息（没有人员组别字段）；
     * name：配置名称
     * id：配置id
     */
    Map<String, Object> getInfoGroupConfig(long infoGroupId, String pageId);

    /**
     * 根据类型分类和状态分类查询任职经历数据的数量
     *
     * @param typeClsIdLst   类型分类
     * @param statusClsIdLst 状态分类
     * @return int 满足条件的任职经历数据数量
     */
    int countErmanFilesByTypeclsAndStatuscls(List<Long> typeClsIdLst, List<Long> statusClsIdLst);

    /**
     * 根据类型分类和状态分类查询任职经历数据
     *
     * @param typeClsIdLst   类型分类
     * @param statusClsIdLst 状态分类
     * @param sort           排序
     * @param startPosition  开始位置
     * @param size           最大条数
     * @return DynamicObject[] 任职经历数据
     */
    DynamicObject[] listErmanFilesByTypeclsAndStatuscls(List<Long> typeClsIdLst, List<Long> statusClsIdLst, String sort,
                                                        long startPosition, int size);

    /**
     * 根据任职经历id获取对对应任职经历数据
     *
     * @param ermanfileIds 任职经历id
     * @return 任职经历
     */
    DynamicObject[] listErManFilesByPkIds(List<Long> ermanfileIds);

    /**
     * 根据任职经历过滤条件查询返回任职经历id
     *
     * @param queryData    任职经历过滤条件列表
     * @param startPostion 分页开始页
     * @param pageSize     分页最大条数
     * @return Map<String, Object> 任职经历数据, 键值对如下:
     * "sumCount" -> (long) 总数据量
     * "data" -> (List<Long>) 任职经历id
     */
    Map<String, Object> queryErManFileIds(Map<String, Object> queryData, int startPostion, int pageSize);

    /**
     * 根据任职经历过滤条件查询返回任职经历信息
     *
     * @param queryData    任职经历过滤条件列表
     * @param startPostion 分页开始页
     * @param pageSize     分页最大条数
     * @return Map<String, Object> 任职经历数据, 键值对如下:
     * "sumCount" -> (long) 总数据量
     * "data" -> (List<DynamicObject>) 任职经历
     */
    Map<String, Object> queryErManFileList(Map<String, Object> queryData, int startPostion, int pageSize);

    /**
     * 根据任职经历过滤条件查询返回任职经历信息
     *
     * @param queryData    任职经历过滤条件列表
     * @param startPostion 分页开始页
     * @param pageSize     分页最大条数
     * @return Map<String, Object> 任职经历数据, 键值对如下:
     * "sumCount" -> (long) 总数据量
     * "data" -> (List<Map<String, Object>>) 任职经历
     */
    Map<String, Object> queryErManFileDetail(Map<String, Object> queryData, int startPostion, int pageSize);

    /**
	 * 根据人员id, 获取在职人员的人员信息
	 *
	 * @param personIdsSet 人员id集合
	 * @return 在职人员任职经历
	 */
	DynamicObject[] getOnBoardPerson(Set<Long> personIdsSet);

    /**
	 * 根据员工id, 获取在职人员的人员信息
	 *
	 * @param employeeIdsSet 员工id集合
	 * @return 在职人员任职经历
	 */
	DynamicObject[] getOnBoardPersonByEmpId(Set<Long> employeeIdsSet);

    /**
     * 根据人员加载条件计数人员任职信息
     * @param loadKeyMap
     * @return
     */
    int countErmanFilesByTerm(Map<String, Object> loadKeyMap);

    /**
     * 根据人员加载条件加载人员任职信息
     * @param loadKeyMap
     * @return kd.bos.dataentity.entity.DynamicObject []
     */
    DynamicObject[] listErmanFilesByTerm(Map<String, Object> loadKeyMap);

    /**
     * 根据人员加载条件加载人员任职信息
     * @param loadKeyMap
     * @return map
     */
    List<Map<String, Object>> listErmanFilesMapByTerm(Map<String, Object> loadKeyMap);
}
