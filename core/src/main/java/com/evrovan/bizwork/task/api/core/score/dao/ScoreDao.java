/*
 * Spring repository bean named scoreDao, whose methods MyBatis binds to mapped statements; it
 * reads and changes score records, with ScoreHistory as the main row type.
 */
package com.evrovan.bizwork.task.api.core.score.dao;

import com.evrovan.bizwork.task.api.core.score.bo.ScoreAndPeople;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreDetail;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreFilter;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreHistory;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreListBo;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreTask;
import com.evrovan.bizwork.task.api.core.score.bo.ScoreType;
import com.evrovan.bizwork.task.api.score.bo.ScoreItem;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository("scoreDao")
public interface ScoreDao {
    /**
     * Takes the same ScoreFilter as getScoreHistoryCount, so one filter yields both the rows and
     * their count.
     */
    List<ScoreHistory> getScoreHistory(ScoreFilter scoreFilter);

    List<ScoreType> getScoreTypes();

    void addScore(ScoreHistory scoreHistory);

    void deleteScoreByScoreId(int scoreId);

    int getScoreHistoryCount(ScoreFilter scoreFilter);

    /**
     * The Java argument oldScoreId is bound under the name scoreId, which is the name the mapped
     * statement sees. For an update statement, MyBatis returns the affected row count as the int.
     */
    int updateScoreIdByScoreId(@Param(value = "scoreId") int oldScoreId, @Param(value = "scoreStatus") int scoreStatus);

    List<ScoreTask> getScoreTaskByEmployeeId(int employeeId);

    List<ScoreItem> getScoreItemsByEmployeeId(int employeeId);

    void setScoreToDelete(long id);

    List<ScoreAndPeople> getScoreAndPeoples();

    List<ScoreDetail> getScoreDetail(String people);

    List<ScoreListBo> getScoreList();

    ScoreHistory getScoreByScoreId(int scoreId);
}
