// Stand-in for the hosting platform's message service type.
package kd.hr.hbp.business.service.message;

public interface IHRMsgTplService {
}
